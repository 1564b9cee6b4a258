/*
 * Maps a Project Gutenberg URL to its numeric book id and to the "<id>.epub" name that
 * DownloadController.getEpubFile accepts. The host must be gutenberg.org or a subdomain of it; any
 * other input, including a malformed one, yields null.
 */
package sanity.learnenglishwithaudiobooks;

import java.net.URI;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class GutenbergUrls
{
    /**
     * E.g. "/ebooks/1342.epub.images" yields "1342"; the digits must end at "/", "." or the path
     * end, so "/ebooks/1342abc" fails.
     */
    public static final Pattern ID_PATTERN = Pattern.compile("/(?:ebooks|etext|files|cache/epub)/(\\d+)(?:[/.]|$)");

    public static String toEpubFileName(final String url)
    {
        final String id = extractGutenbergId(url);
        if (id == null)
        {
            return null;
        }
        return id + ".epub";
    }

    public static String extractGutenbergId(final String url)
    {
        if (url == null)
        {
            return null;
        }
        try
        {
            // URI.create throws IllegalArgumentException on malformed input, which is caught below
            // and yields null.
            final URI uri = URI.create(url.trim());
            final String host = uri.getHost();
            if (host != null && (host.equals("gutenberg.org") || host.endsWith(".gutenberg.org")))
            {
                final Matcher matcher = ID_PATTERN.matcher(uri.getPath());
                if (matcher.find())
                {
                    return matcher.group(1);
                }
            }
        }
        catch (final IllegalArgumentException ignored)
        {
        }
        return null;
    }
}
