/*
 * Parses XML byte arrays into DOM documents and walks them with a simple slash-separated path
 * rather than real XPath. selectNodes resolves each path segment against the children of the
 * previous segment's matches, and selectSingleNode takes the first hit. The text and attribute
 * helpers then read from that node. getSoapBodyNode chains parsing and selection to reach the
 * Envelope/Body element of a SOAP response, matching the prefixed names literally. All methods are
 * static and share no state.
 */
package com.garlevel.leaderBoard;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlUtil
{

	/**
	 * Node name of DOM text nodes
	 */
	private static final String TEXT_NODE_NAME = "#text";

	/**
	 * @param node
	 * @param xPath
	 * @return String
	 */
	public static String getNodeText(Node node, String xPath) throws Exception
	{
		String text;

		// If the path matches nothing, retNode is null and getNodeText(Node) throws, so a missing
		// node surfaces as the message below naming the path; any other failure is reported the
		// same way.
		try
		{
			Node retNode = selectSingleNode(node, xPath);
			text = getNodeText(retNode);
		} catch (Exception ex)
		{
			throw new Exception(
					"Error while parsing server responce. Node \"" + xPath
							+ "\" not found");
		}

		return text;
	}

	/**
	 * @param node
	 * @param xPath
	 * @return boolean
	 */
	public static boolean isExist(Node node, String xPath)
	{

		try
		{
			// selectNodes returns an empty array rather than throwing when nothing matches, so
			// that case reaches the null check below.
			Node retNode = selectSingleNode(node, xPath);

			if (null != retNode) { return true; }
		} catch (Exception ex)
		{
			return false;
		}

		return false;
	}

	/**
	 * @param node
	 * @return ArrayList<Attribute>
	 */
	public static ArrayList<Attribute> getAttributes(Node node)
	{
		ArrayList<Attribute> attrs = new ArrayList<Attribute>();
		NamedNodeMap nnm = node.getAttributes();

		for (int i = 0, len = nnm.getLength(); i < len; i++)
		{
			Node attr = nnm.item(i);
			attrs.add(new Attribute(attr.getNodeName(), attr.getNodeValue()));
		}

		return attrs;
	}

	/**
	 * @param node
	 * @param xPath
	 * @return ArrayList<Attribute>
	 */
	public static ArrayList<Attribute> getAttributes(Node node, String xPath)
	{
		// A path that matches nothing hands a null node to the other overload, which then fails at
		// node.getAttributes().
		Node elem = selectSingleNode(node, xPath);
		return getAttributes(elem);
	}

	/**
	 * @param node
	 * @param xPath
	 * @return Node[]
	 */
	public static Node[] selectNodes(Node node, String xPath)
	{
		// remoeve leading slash (if any)
		if (xPath.startsWith("/"))
		{
			xPath = xPath.substring(1);
		}

		// remoeve trailing slash (if any)
		if (xPath.endsWith("/"))
		{
			xPath = xPath.substring(0, xPath.length() - 1);
		}

		// After trimming, "/a/b" and "a/b/" both split into ["a","b"]; each segment is one level
		// down the tree, with no wildcards, predicates or attribute steps.
		String splittedPath[] = xPath.split("/");

		ArrayList<Node> prevResult = new ArrayList<Node>();
		prevResult.add(node);
		ArrayList<Node> currentResult = new ArrayList<Node>();

		// iterator trhough the splitted path
		for (int i = 0; i < splittedPath.length; i++)
		{
			// Every node matched at the previous level contributes its matching children, so
			// "soap:Envelope/soap:Body" yields all Body children of all Envelope children, grouped
			// by parent in document order.
			for (Node elem : prevResult)
			{

				NodeList children = elem.getChildNodes();

				for (int j = 0, len = children.getLength(); j < len; j++)
				{
					Node curNode = children.item(j);
					// Names are compared ignoring case but including any prefix, so "SOAP:BODY"
					// matches "soap:Body" while "Body" does not.
					if (curNode.getNodeName().equalsIgnoreCase(splittedPath[i]))
					{
						currentResult.add(curNode);
					}
				}
			}

			// The lists are swapped by copying so the next segment searches only this level's
			// matches; once a level matches nothing, every later level stays empty and the result
			// is an empty array.
			prevResult.removeAll(prevResult);
			prevResult.addAll(currentResult);
			currentResult.removeAll(currentResult);
		}

		// convert ArrayList to Node[]
		Node resultNodes[] = new Node[prevResult.size()];
		for (int i = 0; i < resultNodes.length; i++)
		{
			resultNodes[i] = prevResult.get(i);
		}

		return resultNodes;
	}

	/**
	 * @param elem
	 * @return String
	 */
	public static String getNodeText(Node elem)
	{
		NodeList children = elem.getChildNodes();
		int len = children.getLength();
		StringBuffer text = new StringBuffer();

		for (int i = 0; i < len; i++)
		{
			Node curNode = children.item(i);
			// Only direct children are read, so text inside nested elements or CDATA sections is
			// not included, and an element with no text yields "".
			if (curNode.getNodeName().equals(TEXT_NODE_NAME))
			{
				text.append(curNode.getNodeValue());
			}
		}

		return text.toString();
	}

	/**
	 * @param node
	 * @param xPath
	 * @return Node
	 */
	public static Node selectSingleNode(Node node, String xPath)
	{
		Node retNode = null;
		// Returns null rather than throwing when nothing matches, so callers must check the
		// result.
		Node[] nodes = selectNodes(node, xPath);

		if (null != nodes && nodes.length > 0)
		{
			retNode = nodes[0];
		}

		return retNode;
	}

	/**
	 * @param xmlDoc
	 * @return Document
	 * @throws IOException
	 * @throws ParserConfigurationException
	 * @throws FactoryConfigurationError
	 * @throws SAXException
	 */
	public static Document getXmlDocument(byte xmlDoc[]) throws Exception
	{
		Document document;

		try
		{
			DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();
			try
			{
				// Asks the parser to reject any document containing a DOCTYPE declaration; an
				// implementation that doesn't recognise the feature throws here, and parsing goes
				// on without it.
				factory.setFeature(
						"http://apache.org/xml/features/disallow-doctype-decl",
						true);
			} catch (ParserConfigurationException ignored)
			{
				// parser does not support the feature
			}
			DocumentBuilder builder = factory.newDocumentBuilder();
			InputStream in = new ByteArrayInputStream(xmlDoc);
			document = builder.parse(in);
		} catch (Exception ex)
		{
			throw ex;
		}

		return document;
	}

	/**
	 * @param xmlDoc
	 * @return Node
	 * @throws Exception
	 */
	public static Node getSoapBodyNode(byte xmlDoc[]) throws Exception
	{
		Node bodyNode = null;

		try
		{
			Document document = getXmlDocument(xmlDoc);
			// A well-formed response without this element gives null, not an exception; only parse
			// and selection errors are replaced by the generic message.
			bodyNode = selectSingleNode(document, "soap:Envelope/soap:Body");

		} catch (Exception ex)
		{
			throw new Exception("Invalid responce from server.");
		}

		return bodyNode;
	}
}
