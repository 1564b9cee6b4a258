// Stands for jsoup's Jsoup.parse(html, baseUri), handing on to jsoup.
package app.markup;

import app.html.HtmlElement;

import org.jsoup.Jsoup;

public final class HtmlParser {
    private HtmlParser() {
    }

    public static HtmlElement parse(String html, String baseUri) {
        return new HtmlElement(Jsoup.parse(html, baseUri));
    }
}
