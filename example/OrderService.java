/*
 * Builds a WSDL description of an order service with two operations, each described by sample
 * request and response XML, and writes it to standard output. main takes the version from its
 * first argument, or WSDL_11 when there is none. define supplies the target namespace, the version
 * and the service through the inherited builder calls.
 */
import com.allevel.richfit.wsdl.WSDLBuilder;
import com.allevel.richfit.wsdl.WSDLDefinition;
import com.allevel.richfit.wsdl.WSDLVersion;

/**
 * Describes an order service and prints its WSDL; an optional argument names the WSDLVersion.
 */
public class OrderService extends WSDLBuilder {

    private final WSDLVersion version;

    public OrderService(WSDLVersion version) {
        this.version = version;
    }

    @Override
    public void define() {
        config().targetNamespace("http://www.company.example/order").version(version);
        service("OrderService", "http://localhost:8080/order")
                .operation("findOrder")
                .input("<req><id>int</id></req>")
                .output("<resp><status/><items>list</items><customer><name/><age>int</age></customer></resp>")
                .operation("cancelOrder")
                .input("<req><id>int</id><reason/></req>")
                .output("<resp><done>boolean</done></resp>");
    }

    public static void main(String[] args) {
        // valueOf needs an exact constant name such as WSDL_20 and throws IllegalArgumentException
        // for any other text.
        WSDLVersion version = args.length > 0 ? WSDLVersion.valueOf(args[0]) : WSDLVersion.WSDL_11;
        new WSDLDefinition().defineWSDL(new OrderService(version)).writeTo(System.out);
        System.out.println();
    }
}
