/*
 * Checks that LastModifiedComparator sorts both HistoryModel and MyCreationModel lists newest
 * first by their files' modification times, using real files in a temporary folder. The
 * constructor argument is 0 for history and 1 for creations. Comparing an entry with itself gives
 * 0.
 */
package app.deleteimage;

import static org.junit.Assert.assertEquals;

import com.risingapps.xpsviewerandconverter.model.HistoryModel;
import com.risingapps.xpsviewerandconverter.model.MyCreationModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LastModifiedComparatorTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File file(String name, long lastModified) throws Exception {
        File file = folder.newFile(name);
        // The distinct times 1,000,000, 2,000,000 and 3,000,000 ms give exactly one expected
        // order.
        file.setLastModified(lastModified);
        return file;
    }

    @Test
    public void ordersBothModelsNewestFirst() throws Exception {
        File old = file("old", 1_000_000L);
        File mid = file("mid", 2_000_000L);
        File fresh = file("new", 3_000_000L);

        // Entries start in the order mid, old, fresh, so a sort that kept the input order would
        // fail.
        List<HistoryModel> history = new ArrayList<>(List.of(
                new HistoryModel(1, mid, ""), new HistoryModel(1, old, ""), new HistoryModel(1, fresh, "")));
        history.sort(new LastModifiedComparator(0));
        assertEquals(List.of(fresh, mid, old), history.stream().map(HistoryModel::getFile).toList());

        List<MyCreationModel> creations = new ArrayList<>(List.of(
                new MyCreationModel(4, old, ""), new MyCreationModel(4, fresh, ""), new MyCreationModel(4, mid, "")));
        creations.sort(new LastModifiedComparator(1));
        assertEquals(List.of(fresh, mid, old), creations.stream().map(MyCreationModel::getFile).toList());
        assertEquals(0, new LastModifiedComparator(0).compare(history.get(0), history.get(0)));
    }
}
