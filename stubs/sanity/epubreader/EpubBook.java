// Stands for the paging EPUB library's book (repackaged under sanity.epubreader): it reads the
// table of contents through the app's reader; it has no current position (-1), since this build
// keeps none of that library's reading state, so the old-position migration finds nothing.
package sanity.epubreader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class EpubBook {
    public boolean loaded;
    public final Parser parser = new Parser();

    public void load(String path) {
        try {
            for (Object section : new EpubReader(new File(path)).entries)
                parser.toc.navPoints.add(new NavPoint(((SectionEntry) section).path));
            loaded = true;
        } catch (Exception e) {
            loaded = false;
        }
    }

    public int currentNavIndex() {
        return -1;
    }

    public static final class Parser {
        public final Toc toc = new Toc();
    }

    public static final class Toc {
        final List<NavPoint> navPoints = new ArrayList<>();

        public Toc getNavMap() {
            return this;
        }

        public List<NavPoint> getNavPoints() {
            return navPoints;
        }
    }
}
