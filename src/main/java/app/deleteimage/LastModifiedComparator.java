package app.deleteimage;

import com.risingapps.xpsviewerandconverter.model.HistoryModel;
import com.risingapps.xpsviewerandconverter.model.MyCreationModel;

import java.util.Comparator;

// Orders files newest first; mode 0 compares HistoryModel items, any other mode MyCreationModel items.
public final class LastModifiedComparator implements Comparator {
    public final int mode;
    public LastModifiedComparator(int i) {
        this.mode = i;
    }

    @Override
    public int compare(Object o1, Object o2) {
        int i = 0;

        switch (mode) {

            case 0:
                // o2 is read first, which reverses the natural order so newer files sort earlier.
                // E.g. o1=200, o2=100 gives -1, so o1 goes first.
                long k = ((HistoryModel) o2).getFile().lastModified();
                long lastModified2 = ((HistoryModel)o1).getFile().lastModified();
                // Comparing the longs directly avoids overflowing a subtraction. Equal times give
                // 0.
                if (k < lastModified2)
                    i = -1;
                else if (k != lastModified2)
                    i = 1;
                return i;

            default:
                // Elements of the wrong model type throw ClassCastException.
                long j = ((MyCreationModel) o2).getFile().lastModified();
                long lastModified = ((MyCreationModel)o1).getFile().lastModified();
                if (j < lastModified)
                    i = -1;
                else if (j != lastModified)
                    i = 1;
                return i;
        }
    }
}
