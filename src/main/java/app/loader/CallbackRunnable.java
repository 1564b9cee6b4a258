/*
 * Acts as a DocumentLoader whose kind selects the parse: kind 8 calls CatalogueUtil.parseSearch,
 * and any other kind scans the page's links.
 */
package app.loader;

import app.catalogue.CatalogueUtil;
import app.catalogue.DocumentLoader;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

/**
 * Kind 8 parses an Archive search page; kind 9 reads a DraroTra book page and gives its first
 * Gutenberg link in canonical form, or "" when it has none.
 */
public final class CallbackRunnable implements DocumentLoader {
    public final int kind;

    public CallbackRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public Object fetch(String body) throws IOException {
        if (kind == 8) {
            return CatalogueUtil.parseSearch(body);
        }
        // Links are tried in document order with an empty base URI, so each href reaches
        // canonicalGutenbergUrl as written.
        for (Element link : Jsoup.parse(body, "").select("a[href]")) {
            String url = CatalogueUtil.canonicalGutenbergUrl(link.attr("href"));
            if (url != null) {
                return url;
            }
        }
        return "";
    }
}
