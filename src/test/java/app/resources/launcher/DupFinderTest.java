/*
 * Exercises the duplicate finder through four of its jobs: comparing two files' content, grouping
 * files by size and then content, sorting extensions into categories, and scanning storage only
 * once. Each test writes its files under one folder of the emulated storage root and reads back
 * what the finder reports for that folder. The finder keeps a loaded flag between loads, so
 * tearDown deletes the folder and clears that flag before the next test's load.
 */
package app.resources.launcher;

import com.gardaren.freeup.AppDriver;
import com.rendavex.remover.comm.Dup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DupFinderTest {

    /**
     * The folder lies under the root that AppDriver.storage makes the emulated external storage,
     * so a storage scan reaches these files.
     */
    private final File dir = new File(AppDriver.storage(), "dup-finder");
    private final DupFinder finder = DupFinder.getFinder();

    @After
    public void tearDown() {
        app.bridedex.FileUtils.deleteRecursively(dir);
        // Without this reset a later test's load would keep the earlier scan and miss its own
        // files.
        finder.setLoaded(false);
    }

    /** Files over 3000 bytes match when equal, not when a byte of the first, middle or last sample differs, binary ones too; smaller ones compare in full. */
    @Test
    public void comparesLargeFilesBySamplesAndSmallOnesInFull() throws IOException {
        // 10000 bytes of 0x80, a byte with its high bit set, is the large and binary case.
        File a = AppDriver.file(dir, "a", 10000, 0x80);
        assertTrue(finder.isSameContent(a, AppDriver.file(dir, "b", 10000, 0x80)));
        // changed writes 0x81 at offset 100, which is in the first sample; offset 4800 is in the
        // middle one and 9999 is the last byte.
        assertFalse(finder.isSameContent(a, changed(AppDriver.file(dir, "c", 10000, 0x80), 100)));
        assertFalse(finder.isSameContent(a, changed(AppDriver.file(dir, "d", 10000, 0x80), 4800)));
        assertFalse(finder.isSameContent(a, changed(AppDriver.file(dir, "i", 10000, 0x80), 9999)));
        // Every byte is still 0x80, but the file is one byte shorter, so the sizes alone keep it
        // from matching.
        assertFalse(finder.isSameContent(a, AppDriver.file(dir, "e", 9999, 0x80)));
        // A file that does not exist gives false rather than an exception.
        assertFalse(finder.isSameContent(a, new File(dir, "missing")));

        // At 3000 bytes the whole file is compared, so a single change at the final offset 2999
        // must be found.
        File small = AppDriver.file(dir, "f", 3000, 1);
        assertTrue(finder.isSameContent(small, AppDriver.file(dir, "g", 3000, 1)));
        assertFalse(finder.isSameContent(small, changed(AppDriver.file(dir, "h", 3000, 1), 2999)));
    }

    /** Same size then same content: a unique size and a same-size file of other content are left out, two contents of one size make two groups; the groups are numbered from 1 with their first file unchecked. */
    @Test
    public void groupsBySizeThenContentAndNumbersTheGroups() throws IOException {
        // By size: the 100-byte files a and c hold 1 and b holds 2; d is the only 200-byte file;
        // at 300 bytes, e, f and g hold 3 and h and i hold 4. So b and d drop out, and size 300
        // splits into two groups.
        ArrayList<File> files = new ArrayList<>(Arrays.asList(
                AppDriver.file(dir, "a", 100, 1), AppDriver.file(dir, "b", 100, 2), AppDriver.file(dir, "c", 100, 1),
                AppDriver.file(dir, "d", 200, 1), AppDriver.file(dir, "e", 300, 3), AppDriver.file(dir, "f", 300, 3),
                AppDriver.file(dir, "g", 300, 3), AppDriver.file(dir, "h", 300, 4), AppDriver.file(dir, "i", 300, 4)));
        // Only the map's values, the groups, are checked here.
        HashMap<Long, ArrayList<File>> groups = finder.findDuplicatesIn("x", files);
        Set<Set<String>> found = new HashSet<>();
        for (ArrayList<File> group : groups.values()) {
            found.add(names(group));
        }
        assertEquals(new HashSet<>(Arrays.asList(AppDriver.names("a", "c"), AppDriver.names("e", "f", "g"),
                AppDriver.names("h", "i"))), found);

        ArrayList<Object> items = finder.toResultList(groups);
        // Ten items are the seven grouped files plus one Integer number in front of each of the
        // three groups.
        assertEquals(10, items.size());
        // indexOf boxes the int, so it finds the Integer header by equals, and that group's Dup
        // entries follow it.
        int first = items.indexOf(1);
        int second = items.indexOf(2);
        assertTrue(first >= 0 && second >= 0);
        assertFalse(((Dup) items.get(first + 1)).isChecked());
        assertTrue(((Dup) items.get(first + 2)).isChecked());
        assertFalse(((Dup) items.get(second + 1)).isChecked());
        assertTrue(((Dup) items.get(second + 2)).isChecked());
    }

    /** Every extension the scan knows lands in its category (1 images, 2 audios, 3 videos, 4 documents, 0 the others). */
    @Test
    public void sortsEachExtensionIntoItsCategory() throws IOException {
        // The index of each inner array is the category number that scanCategory and
        // getCategoryItems take.
        String[][] categories = {{"apk", "zip", "vcf", "js", "css", "dat", "cache", "nomedia", "emptyshow"}, {"jpg", "jpeg", "png", "bmp", "gif"},
                {"mp3", "aac", "amr", "m4a", "ogg", "wav", "flac"}, {"3gp", "mp4", "mkv", "webm"},
                {"doc", "docx", "html", "pdf", "txt", "xml", "xlsx"}};
        // Both copies of an extension share one size and the fill 1, which makes a duplicate pair.
        // The size then goes up, so no two extensions share a size: apk gets 10, zip 11, and so
        // on.
        int size = 10;
        for (String[] category : categories) {
            for (String ext : category) {
                AppDriver.file(dir, "a." + ext, size, 1);
                AppDriver.file(dir, "b/a." + ext, size++, 1);
            }
        }
        // Reset and load again so that the scan sees the files just written; the empty runnable is
        // the load's callback.
        finder.setLoaded(false);
        finder.load(() -> { });

        for (int type = 0; type < categories.length; type++) {
            finder.scanCategory(type);
            Set<String> found = new TreeSet<>();
            for (Object item : finder.getCategoryItems(type)) {
                // Only files under this folder count, since other tests or the root may leave
                // files elsewhere. The set keeps one entry for the two copies, because both are
                // named a.ext.
                if (item instanceof Dup && ((Dup) item).getFile().getPath().startsWith(dir.getPath())) {
                    found.add(((Dup) item).getFile().getName());
                }
            }
            Set<String> expected = new TreeSet<>();
            for (String ext : categories[type]) {
                expected.add("a." + ext);
            }
            assertEquals("type " + type, expected, found);
        }
    }

    /** The scan runs once: a later load sees no new file until the finder is reset, as Home's back does. */
    @Test
    public void scansStorageOnceUntilReset() throws IOException {
        // This first load scans before any .txt file exists.
        finder.setLoaded(false);
        finder.load(() -> { });
        AppDriver.file(dir, "a.txt", 10, 1);
        AppDriver.file(dir, "b.txt", 10, 1);
        // With loaded still set, this load does not scan again, so the two new files are not
        // counted.
        finder.load(() -> { });
        finder.scanCategory(4);
        assertEquals(0, finder.getCategoryItems(4).stream().filter(i -> i instanceof Dup && ((Dup) i).getFile().getPath().startsWith(dir.getPath())).count());

        finder.setLoaded(false);
        finder.load(() -> { });
        finder.scanCategory(4);
        // The two 10-byte .txt files match each other and fall in category 4.
        assertEquals(2, finder.getCategoryItems(4).stream().filter(i -> i instanceof Dup && ((Dup) i).getFile().getPath().startsWith(dir.getPath())).count());
    }

    /**
     * Overwrites one byte in place with 0x81, which differs from both fills the tests use. The
     * length stays the same when at lies inside the file. Returns the same file so that calls can
     * be nested.
     */
    static File changed(File file, long at) throws IOException {
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.seek(at);
            raf.write(0x81);
        }
        return file;
    }

    /**
     * A sorted set, so that a group compares equal whatever order its files come in.
     */
    static Set<String> names(ArrayList<File> files) {
        Set<String> names = new TreeSet<>();
        for (File file : files) {
            names.add(file.getName());
        }
        return names;
    }
}
