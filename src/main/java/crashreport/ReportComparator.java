/*
 * Orders crash-report items in one of two ways, picked by the mode fixed at construction. Mode 0
 * compares File objects through CrashlyticsReportPersistence.e. Any other mode compares
 * ReportEntry objects by their sortKey through Comparisons.compare. The two shared instances cover
 * both modes.
 */
package crashreport;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.util.Comparator;

import reports.ReportEntry;
import util.Comparisons;

public final class ReportComparator implements Comparator {
    public static final ReportComparator fileComparator = new ReportComparator(0);
    public static final ReportComparator reportComparator = new ReportComparator(1);

    public final int mode;


    public ReportComparator(int mode){
        this.mode = mode;
    }

    @Override
    public final int compare(Object object1, Object object2){
        switch (this.mode){
            case 0:{
                return CrashlyticsReportPersistence.e((File)object1, (File)object2);
            }
            default:{
                ReportEntry reportWithFile1 = (ReportEntry)object1;
                ReportEntry reportWithFile2 = (ReportEntry)object2;
                return Comparisons.compare(
                    reportWithFile1.sortKey, reportWithFile2.sortKey
                );
            }
        }
    }

}
