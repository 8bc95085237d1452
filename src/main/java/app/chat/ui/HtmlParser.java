/*
 * Turns DOM node lists into flat lists of typed HtmlNode objects. parseNodes maps a, br, label and
 * footer elements to nodes, and replaces each p with its children plus a break. parseLinks
 * collects every element that has an onclick attribute, also descending into p elements. Both
 * recurse only through p, so other elements contribute just their own text content.
 */
package app.chat.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zipow.videobox.util.XmlUtil;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class HtmlParser {
  public List<HtmlNode> nodes, labels, breaks, footers;
  public String text, title;
  public int maxWidth;
  public boolean hasImage;
  public int lineCount;

  public static class HtmlNode {
    public String text;
    public NamedNodeMap attributes;
  }

  public static class AnchorNode extends HtmlNode {
    public String href;
  }

  public static class BreakNode extends HtmlNode {
  }

  public static class LabelNode extends HtmlNode {

  }

  public static class LinkNode extends HtmlNode {
    public String onClickScript;
  }

  public static class FooterNode extends HtmlNode {
  }

  @NonNull
  public static List<HtmlNode> parseLinks(@Nullable NodeList nodes) {
    List<HtmlNode> results = new ArrayList<>();

    // Null or empty input gives a new empty list, never null.
    if (nodes == null || nodes.getLength() <= 0) {
      return results;
    }
    for (int i = 0; i < nodes.getLength(); i++) {
      Node node = nodes.item(i);
      // A p element adds its children's links first and is then checked for onclick itself,
      // because the check below is not in an else branch.
      if ("p".equalsIgnoreCase(node.getNodeName())) {
        if (node.getChildNodes() != null && node.getChildNodes().getLength() > 0) {
          List<HtmlNode> items = parseLinks(node.getChildNodes());
          results.addAll(items);
        }
      }
      String script = XmlUtil.getAttributeContentByName(node, "onclick");
      // Any node with an onclick attribute becomes a LinkNode that carries the script, the
      // attributes and the full text content.
      if (script != null) {
        LinkNode item = new LinkNode();
        item.onClickScript = script;
        item.attributes = node.getAttributes();
        item.text = node.getTextContent();
        results.add(item);
      }
    }
    return results;
  }

  @NonNull
  public static List<HtmlNode> parseNodes(@Nullable NodeList nodes) {
    List<HtmlNode> results = new ArrayList<>();

    if (nodes == null || nodes.getLength() == 0)
      return results;
    for (int i = 0; i < nodes.getLength(); i++) {
      Node node = nodes.item(i);
      String name = node.getNodeName();
      if ("a".equalsIgnoreCase(name)) {
        AnchorNode item = new AnchorNode();
        item.text = node.getTextContent();
        item.attributes = node.getAttributes();
        Node hrefNode = node.getAttributes().getNamedItem("href");
        // A missing href attribute leaves href null.
        item.href = hrefNode != null ? hrefNode.getTextContent() : null;
        results.add(item);

      }else if ("p".equalsIgnoreCase(name)) {
        if (node.getChildNodes() != null && node.getChildNodes().getLength() > 0) {
          List<HtmlNode> items = parseNodes(node.getChildNodes());
          results.addAll(items);
        }
        // A break follows each p unless that p is the last node in this list. Example: p, p yields
        // the first p's children, a break, then the second p's children.
        if (i != nodes.getLength() - 1) {
          BreakNode item = new BreakNode();
          results.add(item);
        }
      }else if ("br".equalsIgnoreCase(name)) {
        BreakNode item = new BreakNode();
        results.add(item);
      }else if ("label".equalsIgnoreCase(name)) {
        LabelNode item = new LabelNode();
        item.text = node.getTextContent();
        item.attributes = node.getAttributes();
        results.add(item);
      }else if ("footer".equalsIgnoreCase(name)) {
        FooterNode item = new FooterNode();
        item.text = node.getTextContent();
        item.attributes = node.getAttributes();
        results.add(item);
      }
    }
    return results;
  }
}
