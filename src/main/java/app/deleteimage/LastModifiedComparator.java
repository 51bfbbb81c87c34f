/*
 * Works as a raw Comparator, so it casts on every call. A list whose items do not match the type
 * for the mode fails with ClassCastException during sorting.
 */
package app.deleteimage;

import com.risingapps.xpsviewerandconverter.model.HistoryModel;
import com.risingapps.xpsviewerandconverter.model.MyCreationModel;

import java.util.Comparator;

// Orders files newest first; mode 0 compares HistoryModel items, any other mode MyCreationModel items.
public final class LastModifiedComparator implements Comparator {
    public final int mode;
    public LastModifiedComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(Object o1, Object o2) {
        int result = 0;

        switch (mode) {

            case 0:
                long secondHistory = ((HistoryModel) o2).getFile().lastModified();
                long firstHistory = ((HistoryModel)o1).getFile().lastModified();
                // Example: o1 was modified at 200 and o2 at 100, so the second is smaller, the
                // result is -1, and o1 sorts first; equal times give 0. Comparing rather than
                // subtracting gives the right sign for any pair of long timestamps.
                if (secondHistory < firstHistory)
                    result = -1;
                else if (secondHistory != firstHistory)
                    result = 1;
                return result;

            default:
                long secondCreation = ((MyCreationModel) o2).getFile().lastModified();
                long firstCreation = ((MyCreationModel)o1).getFile().lastModified();
                if (secondCreation < firstCreation)
                    result = -1;
                else if (secondCreation != firstCreation)
                    result = 1;
                return result;
        }
    }
}
