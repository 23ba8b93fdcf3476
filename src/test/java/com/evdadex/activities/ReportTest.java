/*
 * Checks what the tables screen's submit button does with the order and the typed rows. It must
 * write a PDF into the cutting-list directory and start a viewer for that file. When the file
 * can't be written, or no viewer can be found, it must show a toast instead. Typing on tab 0 and
 * then on tab 2 depends on each tab's activity staying alive across the switch.
 */
package com.evdadex.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.ecutting.list.mainactivity.R;
import com.evdadex.report.StoragePaths;
import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    private static TableRow firstRow(MainActivity main) {
        TableLayout table = main.tabHost.getCurrentView().findViewById(R.id.material_table);
        // Child 0 is the header row, so the first entry row is child 1.
        return (TableRow) table.getChildAt(1);
    }

    private static void submit(MainActivity main) {
        main.tabHost.getCurrentView().findViewById(R.id.submit_button).performClick();
    }

    @Test
    public void submitWritesTheCuttingListAndOpensIt() throws Exception {
        MainActivity main = AppDriver.openTables();
        AppDriver.type(firstRow(main), "1200", "600", "2", "1", "1", "0");
        // Tab 2 is the Masonite table, whose rows take three values instead of six.
        main.tabHost.setCurrentTab(2);
        AppDriver.type(firstRow(main), "2440", "1220", "3");

        submit(main);

        File pdf = new File(StoragePaths.getCuttingListDir(), "cuttinglist.pdf");
        PdfReader reader = new PdfReader(pdf.getPath());
        // Only page one is read; every order field and both tables must fit on it.
        String text = new PdfTextExtractor(reader).getTextFromPage(1);
        for (String line : new String[] {"Cutting List", "Name: Ann Smith", "Company: Acme Joinery", "Contact: 0400 000 000",
                "Email: ann@example.com", "Material1: Oak", "Material2: White", "Edging: Black", "Deliver to the rear door",
                "Generated on:" + new SimpleDateFormat("yyyy/MM/dd").format(new Date())}) {
            assertTrue(line, text.contains(line));
        }
        // Extraction can split cells across lines, so runs of whitespace are joined into single
        // spaces before the row sequences are matched.
        String flat = text.replaceAll("\\s+", " ");
        // Each typed row must appear in the order typed, right after its table's header cells.
        assertTrue(flat.contains("Pot Holes 1200 600 2 1 1 0 Length"));
        assertTrue(flat.contains("Pot Holes Length Breadth Quantity 2440 1220 3 Generated"));
        // A page without XObject resources holds no image, so this is how the logo is checked.
        PdfDictionary resources = reader.getPageN(1).getAsDict(PdfName.RESOURCES);
        assertNotNull("logo", resources.getAsDict(PdfName.XOBJECT));

        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals(Uri.fromFile(pdf), viewer.getData());
        assertEquals("application/pdf", viewer.getType());
        // NO_HISTORY must be the only flag set on the viewer intent.
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY, viewer.getFlags());
    }

    @Test
    public void whenTheReportCannotBeWrittenItsErrorIsShownAndNoViewerOpens() throws Exception {
        MainActivity main = AppDriver.openTables();
        // A plain file at the directory's path makes writing the PDF inside it fail with a Not a
        // directory error.
        assertTrue(new File(StoragePaths.getCuttingListDir()).createNewFile());

        submit(main);

        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("We are unable to generate report. Please ensure SD card is installed properly. message: "));
        assertTrue(toast, toast.endsWith("(Not a directory)"));
        // After a failed write, no viewer may start.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void withoutAPdfViewerTheReportIsNotShown() throws Exception {
        MainActivity main = AppDriver.openTables();
        // With activity checking on, startActivity throws when no installed activity resolves the
        // intent, as on a device without a PDF viewer.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        submit(main);

        assertEquals("We are unable to display report. Please install a software to view PDF files.",
                ShadowToast.getTextOfLatestToast());
    }
}
