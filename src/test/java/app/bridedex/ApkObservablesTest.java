package app.bridedex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ApkObservablesTest {

    /** A name is excluded when listed; a null entry in the list excludes every name, a null name only through it. */
    @Test
    public void isExcludedMatchesListedNamesAndNullEntries() {
        // ".cache" is in the default list and "Download" is not.
        assertTrue(ApkObservables.isExcluded(".cache", ApkObservables.excludedDirs));
        assertFalse(ApkObservables.isExcluded("Download", ApkObservables.excludedDirs));
        // A null name matches nothing in the default list, so that list holds no null entry.
        assertFalse(ApkObservables.isExcluded(null, ApkObservables.excludedDirs));
        assertTrue(ApkObservables.isExcluded(null, new String[]{".cache", null}));
        // A null entry matches before ".cache" is reached, so any name is excluded.
        assertTrue(ApkObservables.isExcluded("Download", new String[]{null, ".cache"}));
    }
}
