/*
 * Tests schema inference from a sample message. SimpleSchemaHandler turns the sample's root into a
 * top-level element and a complex type named after the message, and types each child from its
 * text. SchemaBuilder.dump renders the result as indented XSD text. Blank samples add nothing, and
 * malformed ones fail with the parser's message.
 */
package com.allevel.richfit.wsdl.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.allevel.richfit.wsdl.model.MessageInfo;
import com.allevel.richfit.wsdl.model.SchemaInfo;

import org.junit.Test;

public class SchemaBuilderTest {

    /**
     * The message name, not the root tag req, names the top-level element and its complex type.
     */
    private static String infer(String name, String message) throws Exception {
        SchemaInfo schemaInfo = new SchemaInfo();
        schemaInfo.setTargetNamespace("urn:test");
        new SimpleSchemaHandler().handle(MessageInfo.message(name, message), schemaInfo);
        return new SchemaBuilder(schemaInfo.getSchema()).dump();
    }

    @Test
    public void infersTypesFromSampleMessage() throws Exception {
        String xsd = infer("find", "<req>\n  <id>int</id>\n  <name/>\n  <note> </note>\n  <price><![CDATA[decimal]]></price>\n"
                + "  <tags>list</tags>\n  <address><city/></address>\n</req>");
        // Expected mapping: text int becomes xsd:int, and empty or whitespace-only text becomes
        // xsd:string. CDATA text is read like plain text, and list adds maxOccurs unbounded. An
        // element with children gets its own complex type, referenced as tns:address and written
        // after the parent type.
        assertTrue(xsd, xsd.contains("<xsd:element name=\"find\" type=\"tns:find\"/>\n"
                + "  <xsd:complexType name=\"find\">\n    <xsd:sequence>\n"
                + "      <xsd:element name=\"id\" type=\"xsd:int\"/>\n"
                + "      <xsd:element name=\"name\" type=\"xsd:string\"/>\n"
                + "      <xsd:element name=\"note\" type=\"xsd:string\"/>\n"
                + "      <xsd:element name=\"price\" type=\"xsd:decimal\"/>\n"
                + "      <xsd:element maxOccurs=\"unbounded\" name=\"tags\" type=\"xsd:string\"/>\n"
                + "      <xsd:element name=\"address\" type=\"tns:address\"/>\n"
                + "    </xsd:sequence>\n  </xsd:complexType>\n"
                + "  <xsd:complexType name=\"address\">\n    <xsd:sequence>\n"
                + "      <xsd:element name=\"city\" type=\"xsd:string\"/>\n"));
    }

    @Test
    public void parentTextSetsCardinalityOfNestedElements() throws Exception {
        String xsd = infer("list", "<req>list<item><id/></item></req>");
        // Text list on a parent marks its child elements unbounded, here the complex item.
        assertTrue(xsd, xsd.contains("<xsd:element maxOccurs=\"unbounded\" name=\"item\" type=\"tns:item\"/>"));

        xsd = infer("other", "<req>map<item><id/></item></req>");
        // Any other parent text, such as map, leaves the parent's sequence empty. The nested item
        // type is still written.
        assertTrue(xsd, xsd.contains("<xsd:complexType name=\"other\">\n    <xsd:sequence/>"));
        assertTrue(xsd, xsd.contains("<xsd:complexType name=\"item\">"));
    }

    @Test
    public void blankMessageAddsNothingAndMalformedOneFails() throws Exception {
        SchemaInfo schemaInfo = new SchemaInfo();
        new SimpleSchemaHandler().handle(MessageInfo.message("empty", " \n"), schemaInfo);
        new SimpleSchemaHandler().handle(MessageInfo.message("none", null), schemaInfo);
        // Whitespace-only and null samples both add no nodes to the schema, even though no target
        // namespace was set.
        assertEquals(0, schemaInfo.getSchema().getChildNodes().getLength());
        try {
            new SimpleSchemaHandler().handle(MessageInfo.message("bad", "<req><id></req>"), schemaInfo);
            fail("malformed message accepted");
        } catch (RuntimeException e) {
            // The unclosed id tag fails parsing. The resulting runtime exception keeps the XML
            // parser's end-tag text in its message.
            assertTrue(e.getMessage(), e.getMessage().contains("must be terminated by the matching end-tag"));
        }
    }
}
