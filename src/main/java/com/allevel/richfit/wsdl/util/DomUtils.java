/*
 * Wraps JAXP parsing and DOM walking for callers that turn sample XML into schema content. All
 * documents come from one shared namespace-aware factory, and each call gets its own
 * DocumentBuilder from it. Checked parser exceptions become unchecked ones. getChildren and
 * getContent read only the direct children of a node, so callers recurse themselves to walk nested
 * elements.
 */
package com.allevel.richfit.wsdl.util;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Namespace-aware DOM helpers; failures surface as unchecked exceptions that carry the cause.
 */
public final class DomUtils {
    private static final DocumentBuilderFactory DOCUMENT_BUILDER_FACTORY = DocumentBuilderFactory.newInstance();
    static {
        // Set once in the static initializer, before any builder is created, so every parsed
        // element carries its namespace URI and local name.
        DOCUMENT_BUILDER_FACTORY.setNamespaceAware(true);
    }

    private DomUtils() {
    }

    public static Document newDocument() {
        return newDocumentBuilder().newDocument();
    }

    public static Document parseDom(String xml) {
        try {
            return newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
        } catch (SAXException | IOException e) {
            // The parser's own message is kept after the prefix. An unclosed tag therefore
            // surfaces with the parser's end-tag complaint in the exception text.
            throw new IllegalArgumentException("Can not parse message: " + e.getMessage(), e);
        }
    }

    public static Element getFirstElement(Document document) {
        // Returns the root element, which is null for a document that has none.
        return document.getDocumentElement();
    }

    /**
     * Child elements only, in document order.
     */
    public static List<Element> getChildren(Element element) {
        List<Element> children = new ArrayList<Element>();
        NodeList nodes = element.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            // Skips text, comment and processing-instruction nodes, such as the whitespace between
            // indented tags.
            if (nodes.item(i) instanceof Element) {
                children.add((Element) nodes.item(i));
            }
        }
        return children;
    }

    /**
     * The node's own text and CDATA, trimmed; null when there is none or only whitespace.
     */
    public static String getContent(Node node) {
        StringBuilder content = new StringBuilder();
        NodeList nodes = node.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            short type = nodes.item(i).getNodeType();
            // Only direct children are read, so text inside nested elements is excluded. For
            // example, <price><![CDATA[decimal]]></price> yields "decimal".
            if (type == Node.TEXT_NODE || type == Node.CDATA_SECTION_NODE) {
                content.append(nodes.item(i).getNodeValue());
            }
        }
        String text = content.toString().trim();
        // Whitespace-only content such as <note> </note> becomes null rather than "", so callers
        // test a single case.
        return text.isEmpty() ? null : text;
    }

    private static DocumentBuilder newDocumentBuilder() {
        try {
            return DOCUMENT_BUILDER_FACTORY.newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            // The factory's configuration failure is rethrown as IllegalStateException with the
            // original exception as its cause.
            throw new IllegalStateException("Can not create javax.xml.parsers.DocumentBuilder", e);
        }
    }
}
