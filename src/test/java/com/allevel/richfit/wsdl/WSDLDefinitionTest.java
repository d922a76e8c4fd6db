/*
 * Tests generation from definition to written text. A builder defines an order service,
 * WSDLDefinition produces a writer, and the output is checked for the WSDL 1.1 markup and for the
 * WSDL 2.0 markup. It also checks that custom schema handlers run at once with each named message
 * and that their checked failures reach the caller wrapped. Finally it pins the exact toString
 * format of a definition.
 */
package com.allevel.richfit.wsdl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.allevel.richfit.wsdl.model.MessageInfo;
import com.allevel.richfit.wsdl.model.SchemaInfo;
import com.allevel.richfit.wsdl.syntax.OperationClause;

import java.io.ByteArrayOutputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class WSDLDefinitionTest {

    private static final String NS = "http://www.company.example/order";

    /**
     * find has both messages, while cancel has an empty output sample. This lets the tests cover a
     * message that declares no element.
     */
    private static WSDLBuilder orderBuilder(final WSDLVersion version) {
        return new WSDLBuilder() {
            @Override
            public void define() {
                config().targetNamespace(NS).version(version);
                service("Order", "http://localhost:8080/order")
                        .operation("find").input("<req><id>int</id></req>").output("<resp><total>double</total></resp>")
                        .operation("cancel").input("<req><id>int</id></req>").output("");
            }
        };
    }

    /**
     * Writes the same writer twice, to a character sink and to a byte stream, and requires the
     * trimmed texts to match. writeTo must therefore be repeatable and both overloads must agree.
     * The character output is returned.
     */
    private static String write(WSDLWriter writer) {
        StringWriter sink = new StringWriter();
        writer.writeTo(sink);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        writer.writeTo(stream);
        assertEquals(sink.toString().trim(), stream.toString().trim());
        return sink.toString();
    }

    @Test
    public void writesWsdl11ByDefault() {
        String wsdl = write(new WSDLDefinition().defineWSDL(orderBuilder(WSDLVersion.WSDL_11)));
        assertTrue(wsdl, wsdl.contains("targetNamespace=\"" + NS + "\""));
        assertTrue(wsdl, wsdl.contains("<xsd:element name=\"total\" type=\"xsd:double\"/>"));
        // cancel's empty output still yields a message named after the operation plus "Response".
        assertTrue(wsdl, wsdl.contains("<wsdl:message name=\"cancelResponse\">"));
        assertTrue(wsdl, wsdl.contains("<wsdl:part name=\"parameters\" element=\"tns:findResponse\">"));
        // (?s) lets . cross line breaks. The pattern requires find as the first operation in the
        // port type and cancel after it, so definition order must survive.
        assertTrue(wsdl, wsdl.matches("(?s).*<wsdl:portType name=\"OrderPortType\">\\s*<wsdl:operation name=\"find\">"
                + ".*<wsdl:operation name=\"cancel\">.*</wsdl:portType>.*"));
        // The binding, port type and port names are the service name plus SOAPBinding, PortType
        // and Port, e.g. Order gives OrderSOAPBinding.
        assertTrue(wsdl, wsdl.contains("<wsdl:binding name=\"OrderSOAPBinding\" type=\"tns:OrderPortType\">"));
        assertTrue(wsdl, wsdl.contains("<soap:binding style=\"document\" transport=\"http://schemas.xmlsoap.org/soap/http\"/>"));
        assertTrue(wsdl, wsdl.contains("<wsdl:port name=\"OrderPort\" binding=\"tns:OrderSOAPBinding\">"));
        assertTrue(wsdl, wsdl.contains("<soap:address location=\"http://localhost:8080/order\"/>"));
        // An empty output sample declares no element.
        assertFalse(wsdl, wsdl.contains("name=\"cancelResponse\" type="));
    }

    @Test
    public void writesOtherVersionsThroughEasyWsdl() {
        String wsdl = write(new WSDLDefinition().defineWSDL(orderBuilder(WSDLVersion.WSDL_20)));
        // The WSDL 2.0 output uses the xs and w prefixes and puts type before name, so these
        // assertions depend on that exact serialization.
        assertTrue(wsdl, wsdl.contains("<xs:element type=\"xs:double\" name=\"total\"/>"));
        assertTrue(wsdl, wsdl.contains("<w:portType name=\"OrderPortType\">"));
        assertTrue(wsdl, wsdl.contains("<w:service name=\"Order\"><w:port name=\"OrderPort\" binding=\"tns:OrderSOAPBinding\">"
                + "<soap:address location=\"http://localhost:8080/order\"/>"));
    }

    @Test
    public void callerHandlersReceiveMessagesAndFailuresReachTheCaller() {
        final List<String> seen = new ArrayList<String>();
        SchemaHandler recording = new SchemaHandler() {
            public void handle(MessageInfo message, SchemaInfo schemaInfo) {
                seen.add(message.getName() + "=" + message.getMessage());
                schemaInfo.getSchema().setAttribute("version", "1");
            }
        };
        SchemaHandler failing = new SchemaHandler() {
            public void handle(MessageInfo message, SchemaInfo schemaInfo) throws WSDLEngineException {
                throw new WSDLEngineException("rejected " + message.getName());
            }
        };
        WSDLBuilder builder = new WSDLBuilder();
        // Uses the builder directly, without overriding define, and calls service with no
        // location. Each handler runs as soon as its message is given, so seen records call order.
        // The output message is named find plus Response, while an input message takes the bare
        // operation name.
        OperationClause find = builder.service("Order").operation("find").output("<b/>", recording);
        find.operation("list").input("<c/>", recording);

        assertEquals("[findResponse=<b/>, list=<c/>]", seen.toString());
        // The handler's attribute change lands on the definition's shared schema element and stays
        // there.
        assertEquals("1", builder.getDefinition().getSchemaInfo().getSchema().getAttribute("version"));
        // Both find and list belong to the one Order service.
        assertEquals(2, builder.getDefinition().getServices().get("Order").getOperations().size());
        try {
            // The handler throws a checked WSDLEngineException, which arrives as
            // IllegalArgumentException with that exception as its cause. Its text shows that the
            // input message is named after the operation.
            find.input("<a/>", failing);
            fail("a rejected message must not be dropped silently");
        } catch (IllegalArgumentException e) {
            assertEquals("rejected find", e.getCause().getMessage());
        }
    }

    @Test
    public void definitionPrintsVersionNamespaceAndServices() {
        WSDLBuilder builder = new WSDLBuilder();
        // A fresh builder defaults to WSDL_11 and the esb namespace. With no services the services
        // entry is absent and the text ends in ", }".
        assertEquals("[WSDLDefinition] = { version = WSDL_11, targetNamespace = http://www.company.example/esb, }",
                builder.getDefinition().toString());

        builder.service("Order", "http://old").operation("find");
        // A second service with the same name replaces the first.
        builder.service("Order", "http://localhost/order").operation("find").fault("NotFound").operation("cancel");
        assertEquals("[WSDLDefinition] = { version = WSDL_11, targetNamespace = http://www.company.example/esb, "
                + "services = { { serviceName = Order, location = http://localhost/order, operations = "
                + "[{ name = find, fault = NotFound }, { name = cancel, fault = null }] } }}",
                builder.getDefinition().toString());
    }
}
