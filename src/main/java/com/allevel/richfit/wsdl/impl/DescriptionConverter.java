/*
 * Turns a DefinitionInfo into an EasyWSDL Description of the matching WSDL version. The
 * constructor creates an empty description. convert() then sets the target namespace with a tns
 * prefix, adds one empty schema under types, and adds one service and one interface for each
 * ServiceInfo, with one operation per OperationInfo. Every qualified name uses the definition's
 * target namespace, which is reread from the definition on each use.
 */
package com.allevel.richfit.wsdl.impl;

import com.allevel.richfit.wsdl.WSDLVersion;
import com.allevel.richfit.wsdl.model.DefinitionInfo;
import com.allevel.richfit.wsdl.model.OperationInfo;
import com.allevel.richfit.wsdl.model.ServiceInfo;

import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.ow2.easywsdl.schema.api.Schema;
import org.ow2.easywsdl.wsdl.WSDLFactory;
import org.ow2.easywsdl.wsdl.api.Description;
import org.ow2.easywsdl.wsdl.api.Endpoint;
import org.ow2.easywsdl.wsdl.api.InterfaceType;
import org.ow2.easywsdl.wsdl.api.Operation;
import org.ow2.easywsdl.wsdl.api.Service;
import org.ow2.easywsdl.wsdl.api.Types;
import org.ow2.easywsdl.wsdl.api.WSDLException;
import org.ow2.easywsdl.wsdl.api.abstractItf.AbsItfDescription;
import org.ow2.easywsdl.wsdl.api.abstractItf.AbsItfOperation;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DescriptionConverter {

    private static final transient Logger LOGGER = LoggerFactory.getLogger(DescriptionConverter.class);
    private DefinitionInfo definition;
    private Description description;

    /**
     * The description kind is fixed here from the version at construction. isWSDL20() rereads the
     * definition's version later, so the two agree only if that version is not changed in between.
     * Factory failures propagate as Exception.
     */
    public DescriptionConverter(DefinitionInfo definition) throws Exception {
        this.definition = definition;
        this.description = WSDLFactory.newInstance().newDescription(version());
    }

    /**
     * Types are built before services are converted. The schema gets the target namespace and its
     * own tns binding but no content here. The returned object is the same description the
     * constructor created.
     */
    public Description convert() throws Exception {
        description.setTargetNamespace(targetNamespace());
        description.addNamespace("tns", targetNamespace());
        Types types = description.createTypes();
        Schema schema = types.createSchema();
        schema.setTargetNamespace(targetNamespace());
        schema.getAllNamespaces().addNamespace("tns", targetNamespace());
        types.addSchema(schema);
        description.setTypes(types);
        convertServices();
        return description;
    }

    /**
     * Any version other than WSDL_11, including null, maps to WSDL 2.0.
     */
    private AbsItfDescription.WSDLVersionConstants version() {
        return WSDLVersion.WSDL_11 == definition.getVersion() ?
                AbsItfDescription.WSDLVersionConstants.WSDL11 :
                AbsItfDescription.WSDLVersionConstants.WSDL20;
    }

    private void convertServices() {
        Map<String, ServiceInfo> services = definition.getServices();

        for (ServiceInfo s : services.values()) {
            convertService(s);
        }
    }

    /**
     * Each service gets exactly one endpoint at the service's location and one interface holding
     * all of its operations. For example, service Order yields endpoint Order_Endpoint and
     * interface {targetNamespace}Order_interface.
     */
    private void convertService(ServiceInfo serviceInfo) {
        Service service = description.createService();
        service.setQName(qName(serviceInfo.getServiceName()));
        Endpoint endpoint = service.createEndpoint();
        endpoint.setName(serviceInfo.getServiceName() + "_Endpoint");
        endpoint.setAddress(serviceInfo.getLocation());
        InterfaceType itf = description.createInterface();
        itf.setQName(qName(serviceInfo.getServiceName() + "_interface"));
        List<OperationInfo> operations = serviceInfo.getOperations();
        for (OperationInfo o : operations) {
            convertOperation(o, itf);
        }
        service.addEndpoint(endpoint);
        // Only WSDL 2.0 services are linked to their interface. For WSDL 1.1 the interface is only
        // added to the description.
        if (isWSDL20()) {
            service.setInterface(itf);
        }
        description.addInterface(itf);
        description.addService(service);
    }

    /**
     * Operations carry only a name. WSDL 2.0 operations also get the in-out pattern. If setting
     * the pattern fails, the error is logged and the operation is still added.
     */
    private void convertOperation(OperationInfo oi, InterfaceType itf) {
        Operation op = itf.createOperation();
        if (isWSDL20()) {
            try {
                op.setPattern(AbsItfOperation.MEPPatternConstants.IN_OUT);
            } catch (WSDLException e) {
                LOGGER.error("", e);
            }
        }
        op.setQName(qName(oi.getName()));
        itf.addOperation(op);
    }

    /**
     * Qualifies a local name with the current target namespace, so Order becomes
     * {targetNamespace}Order.
     */
    private QName qName(String name) {
        return new QName(targetNamespace(), name);
    }

    private String targetNamespace() {
        return definition.getTargetNamespace();
    }

    private boolean isWSDL20() {
        return version() == AbsItfDescription.WSDLVersionConstants.WSDL20;
    }

}
