// Stands for jsoup's Element: attr(name) and select(cssQuery), handing on to jsoup.
package app.html;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.nodes.Element;

public class HtmlElement {
    public final Element element;

    public HtmlElement(Element element) {
        this.element = element;
    }

    public String attr(String name) {
        return element.attr(name);
    }

    public List<HtmlElement> select(String cssQuery) {
        List<HtmlElement> result = new ArrayList<>();
        for (Element e : element.select(cssQuery)) {
            result.add(new HtmlElement(e));
        }
        return result;
    }
}
