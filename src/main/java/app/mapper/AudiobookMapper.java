/*
 * Converts one catalogue book object to AudiobookData. It keeps the sections that have a
 * listen_url, orders them by section_number, numbers them from 0 and fills the book fields from
 * the object's text values. seconds turns clock strings into whole seconds for playtimes, totals
 * and section order, and names joins author or reader names.
 */
package app.mapper;

import app.catalogue.CatalogueUtil;

import audiobook.data.AudiobookData;
import audiobook.data.AudiobookSection;

import java.util.ArrayList;
import java.util.Comparator;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * Maps one book of the DraroTra feed to AudiobookData. Sections keep the feed's section_number
 * order; a book without a playable section gives null.
 */
public final class AudiobookMapper {
    private AudiobookMapper() {
    }

    public static AudiobookData fromMap(JSONObject book) {
        ArrayList<JSONObject> entries = new ArrayList<>();
        if (book.get("sections") instanceof JSONArray) {
            for (Object entry : (JSONArray) book.get("sections")) {
                // Entries that are not objects, or whose listen_url text is empty, are dropped.
                if (entry instanceof JSONObject && !CatalogueUtil.textValue(((JSONObject) entry).get("listen_url")).isEmpty()) {
                    entries.add((JSONObject) entry);
                }
            }
        }
        if (entries.isEmpty()) {
            return null;
        }
        // Sorting happens after filtering and is stable, so sections with equal or missing numbers
        // keep feed order.
        entries.sort(Comparator.comparingInt(AudiobookMapper::sectionNumber));
        ArrayList<AudiobookSection> sections = new ArrayList<>();
        for (JSONObject entry : entries) {
            AudiobookSection section = new AudiobookSection();
            String title = CatalogueUtil.textValue(entry.get("title"));
            // Numbering follows the position after sorting, so the third kept section gets number
            // 2 and, if untitled, the title Chapter 3.
            section.setTitle(title.isEmpty() ? "Chapter " + (sections.size() + 1) : title);
            section.setNumber(sections.size());
            section.setAudioUrl(CatalogueUtil.textValue(entry.get("listen_url")));
            section.setPlaytime(seconds(CatalogueUtil.textValue(entry.get("playtime"))));
            section.setReader(names(entry.get("readers"), "display_name", null));
            sections.add(section);
        }
        AudiobookData result = new AudiobookData();
        result.setDrarotraId(CatalogueUtil.textValue(book.get("id")));
        result.setTitle(CatalogueUtil.textValue(book.get("title")));
        // Authors are joined as first and last name, while readers above use display_name alone.
        result.setAuthor(names(book.get("authors"), "first_name", "last_name"));
        result.setDescription(CatalogueUtil.textValue(book.get("description")));
        result.setLanguage(CatalogueUtil.textValue(book.get("language")));
        result.setYear(CatalogueUtil.textValue(book.get("copyright_year")));
        result.setTime(CatalogueUtil.textValue(book.get("totaltime")));
        result.setTotalTime(seconds(CatalogueUtil.textValue(book.get("totaltimesecs"))));
        result.setSite("livribox.org");
        result.setSourceText(CatalogueUtil.canonicalGutenbergUrl(CatalogueUtil.textValue(book.get("url_text_source"))));
        result.setSections(sections);
        String identifier = CatalogueUtil.archiveIdentifier(CatalogueUtil.textValue(book.get("url_iarchive")));
        // The archive URLs are set only when archiveIdentifier finds an identifier; otherwise url
        // and coverUrl are not set here.
        if (identifier != null) {
            result.setArchiveIdentifier(identifier);
            result.setUrl("https://archive.org/details/" + identifier);
            result.setCoverUrl("https://archive.org/services/img/" + identifier);
        }
        return result;
    }

    private static int sectionNumber(JSONObject entry) {
        int number = seconds(CatalogueUtil.textValue(entry.get("section_number")));
        // A zero, negative or unparseable section_number gives Integer.MAX_VALUE, which sorts that
        // section after all numbered ones.
        return number > 0 ? number : Integer.MAX_VALUE;
    }

    /** "75", "1:15" and "0:01:15" all give 75; anything else gives 0. */
    private static int seconds(String text) {
        double total = 0;
        try {
            // Each colon part multiplies the running total by 60 before adding, so "0:01:15" gives
            // (0*60+1)*60+15 = 75. An empty string or any non-number part throws and yields 0.
            for (String part : text.trim().split(":")) {
                total = total * 60 + Double.parseDouble(part);
            }
        } catch (NumberFormatException e) {
            return 0;
        }
        // The total is clamped to 0 through Integer.MAX_VALUE before the cast, so "-5" gives 0 and
        // fractions are cut, with "1.9" giving 1.
        return (int) Math.max(0, Math.min(Integer.MAX_VALUE, total));
    }

    /** Joins people's names ("first last") with ", ". */
    private static String names(Object people, String firstKey, String lastKey) {
        StringBuilder sb = new StringBuilder();
        if (people instanceof JSONArray) {
            for (Object person : (JSONArray) people) {
                if (!(person instanceof JSONObject)) {
                    continue;
                }
                String name = CatalogueUtil.textValue(((JSONObject) person).get(firstKey));
                if (lastKey != null) {
                    // The trim drops the joining space when one part is empty, so a last name
                    // alone gives just that name.
                    name = (name + " " + CatalogueUtil.textValue(((JSONObject) person).get(lastKey))).trim();
                }
                if (name.isEmpty()) {
                    continue;
                }
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(name);
            }
        }
        // A non-array input, or one with no non-empty names, gives an empty string.
        return sb.toString();
    }
}
