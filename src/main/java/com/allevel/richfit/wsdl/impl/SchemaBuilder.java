/*
 * Turns a sample message, given as XML text, into XML Schema declarations appended to an existing
 * schema element. build() adds a top-level element for the message and then recursively adds a
 * named complexType with a sequence for the root and for every child that has children of its own.
 * A leaf's text selects its xsd type, and the text list marks a repeated member. New nodes are
 * created in the schema element's owner document, which dump() serializes as indented text.
 */
package com.allevel.richfit.wsdl.impl;

import com.allevel.richfit.wsdl.WSDLNamespaces;
import com.allevel.richfit.wsdl.model.MessageInfo;
import com.allevel.richfit.wsdl.util.DomUtils;

import java.io.StringWriter;
import java.util.List;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class SchemaBuilder {

    private static final transient Logger LOGGER = LoggerFactory.getLogger(SchemaBuilder.class);
    private static final TransformerFactory TRANSFORMER_FACTORY = TransformerFactory.newInstance();
    private Document document;
    private Element schema;

    /**
     * The owner document is kept so every created node belongs to the same document as the schema
     * and can be appended to it.
     */
    public SchemaBuilder(Element schema) {
        this.schema = schema;
        document = schema.getOwnerDocument();
    }

    /**
     * A blank message adds nothing. The root's complexType takes the message name, not the root
     * tag: message Order with root <req> yields element Order of type tns:Order plus complexType
     * Order built from req's children.
     */
    public void build(MessageInfo messageInfo) {
        if (messageInfo.isBlank()) return;

        Document doc = DomUtils.parseDom(messageInfo.getMessage());
        String elementName = messageInfo.getName();
        Element messageElement = element("element", elementName, "tns:" + elementName);
        schema.appendChild(messageElement);
        Element root = DomUtils.getFirstElement(doc);
        createComplexType(root, elementName);
    }

    /**
     * The complexType is appended before its children are walked, so a nested type always appears
     * after its parent's type. All types are added at the top level of the schema and are named by
     * tag.
     */
    private void createComplexType(Element root, String name) {
        Element complexElement = element("complexType", name);
        Element sequenceElement = element("sequence");
        complexElement.appendChild(sequenceElement);
        schema.appendChild(complexElement);

        List<Element> elements = DomUtils.getChildren(root);
        if (!elements.isEmpty()) {
            for (Element element : elements) {
                if (!DomUtils.getChildren(element).isEmpty()) {
                    // For a child that has children, the member form is chosen from the content of
                    // its parent, not the child itself. Null content gives a tns reference, list
                    // gives maxOccurs unbounded, and any other value adds no member. In every case
                    // the nested type is still built by the recursion.
                    String content = DomUtils.getContent(element.getParentNode());
                    if (content == null) {
                        sequenceElement.appendChild(element("element", element.getNodeName(), "tns:" + element.getNodeName()));
                    } else if (content.equalsIgnoreCase("list")) {
                        sequenceElement.appendChild(sequenceElement("element", element.getNodeName(), "tns:" + element.getNodeName()));
                    }
                    createComplexType(element, element.getNodeName());
                } else {
                    // Leaf text is the type name: <age>int</age> gives name age of type xsd:int,
                    // <tags>list</tags> gives tags of type xsd:string with maxOccurs unbounded,
                    // and null content defaults to xsd:string.
                    String content = DomUtils.getContent(element);
                    content = content == null ? "string" : content;
                    if (content.equalsIgnoreCase("list")) {
                        sequenceElement.appendChild(sequenceElement("element", element.getNodeName(), "xsd:string"));
                    } else {
                        sequenceElement.appendChild(element("element", element.getNodeName(), "xsd:" + content));
                    }
                }
            }
        }
    }

    public Document getDocument() {
        return document;
    }

    /**
     * Every schema node is created in the XML Schema namespace with prefix xsd, which the xsd:
     * type values rely on.
     */
    private Element element(String tag) {
        Element element = document.createElementNS(WSDLNamespaces.XMLNS_XML_SCHEMA, tag);
        element.setPrefix("xsd");
        return element;
    }

    private Element element(String tag, String name) {
        Element element = element(tag);
        element.setAttribute("name", name);
        return element;
    }

    private Element element(String tag, String name, String type) {
        Element element = element(tag, name);
        element.setAttribute("type", type);
        return element;
    }

    /**
     * Marks a repeatable member with maxOccurs unbounded; minOccurs is left unset.
     */
    private Element sequenceElement(String tag, String name) {
        Element element = element(tag);
        element.setAttribute("name", name);
        element.setAttribute("maxOccurs", "unbounded");
        return element;
    }

    private Element sequenceElement(String tag, String name, String type) {
        Element element = sequenceElement(tag, name);
        element.setAttribute("type", type);
        return element;
    }

    /**
     * Serializes the whole owner document, not only the schema element. Transformer errors are
     * swallowed, and whatever was written so far is returned, possibly an empty string.
     */
    public String dump() {
        StreamResult xmlOutput = new StreamResult(new StringWriter());
        try {
            Transformer transformer = TRANSFORMER_FACTORY.newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            // Output property recognised by the JDK's built-in transformer; it sets indentation to
            // two spaces per level.
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
            Source source =new DOMSource(document);
            transformer.transform(source, xmlOutput);
        } catch (TransformerConfigurationException e) {
        } catch (IllegalArgumentException e) {
        } catch (TransformerException e) {
        }
        return xmlOutput.getWriter().toString();
    }

}
