package com.evdadex.report;

import android.content.Context;

import com.a.a.ag;
import com.a.a.b.df;
import com.a.a.b.ej;
import com.a.a.g;
import com.a.a.j;
import com.a.a.k;
import com.a.a.l;
import com.a.a.o;
import com.a.a.s;
import com.evdadex.order.OrderInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

/**
 * Writes cuttinglist.pdf into the StoragePaths directory, replacing any earlier report.
 */
public class PdfReportGenerator implements ReportGenerator
{

	/**
	 * Never reassigned in this class, so getMessage always returns an empty string.
	 */
	private String message = "";

	private j document;

	private ag createParagraph(String title)
	{
		o myFont = new o(0);
		ag para = new ag(title);
		para.a(0);
		para.a(myFont);
		return para;
	}

	private void addHeaderCells(df table)
	{
		table.a("Length");
		table.a("Breadth");
		table.a("Quantity");
		table.a("Edge Long");
		table.a("Edge Short");
		table.a("Pot Holes");
	}

	@Override
	public String getMessage()
	{
		return message;
	}

	@Override
	public void generate(OrderInfo orderInfo, List material1List, List material2List, List masonite, Context context, s logo)
	{
		document = new j();

		try {

			String cuttingListDir = StoragePaths.getCuttingListDir();

			File dir = new File(cuttingListDir);
			// The mkdirs result is unchecked; if creation fails, FileOutputStream throws an
			// IOException, which is caught below.
			if (!dir.exists()) {
				dir.mkdirs();
			}

			File file = new File(dir, "cuttinglist.pdf");

			if (file.exists()) {
				file.delete();
			}

			file = new File(dir, "cuttinglist.pdf");

			FileOutputStream psoFile = new FileOutputStream(file);
			ej writer = ej.a(document, psoFile);
			
			// Registered before any content is added, so the footer handler is in place from the
			// start.
			writer.a(new FooterEventHandler(this));

			document.a();

		

			document.a((l) logo);
			o paragraphFont = new o(0, 18f, 4);

			ag para = new ag("Cutting List");
			para.a(1);
			para.a(paragraphFont);

			document.a(para);
			document.a(createParagraph("Name: " + orderInfo.getContactName()));
			document.a(createParagraph("Company: " + orderInfo.getCompany()));
			document.a(createParagraph("Contact: " + orderInfo.getContactNo()));
			document.a(createParagraph("Email: " + orderInfo.getEmail()));
			document.a(createParagraph("Material1: " + orderInfo.getMaterial1Colour()));
			document.a(createParagraph("Material2: " + orderInfo.getMaterial2Colour()));
			document.a(createParagraph("Edging: " + orderInfo.getEdgingColour()));
			// A null orderInfo throws NullPointerException here. That is not among the caught
			// types, so finally runs and the exception reaches the caller.
			document.a(createParagraph(orderInfo.getMessage()));

			document.a(g.a);
			document.a(g.a);

			ag subMaterialPara = new ag("Material1");

			o materialFont = new o(2, 12f, 1);

			subMaterialPara.a(0);
			subMaterialPara.a(materialFont);

			document.a(subMaterialPara);

			document.a(g.a);

			// The 6 matches the six labels from addHeaderCells; list values follow in the same
			// column order.
			df table = new df(6);

			addHeaderCells(table);

			// The lists are raw, so each element is cast to String; any other element type throws
			// ClassCastException, which is not caught here.
			Iterator<String> itr = material1List.iterator();

			while (itr.hasNext()) {
				String next = itr.next();
				table.a(next);
			}

			document.a(table);

			document.a(g.a);

			ag material2Para = new ag("Material2");
			material2Para.a(0);
			material2Para.a(materialFont);
			document.a(material2Para);

			document.a(g.a);

			table = new df(6);

			addHeaderCells(table);

			itr = material2List.iterator();

			while (itr.hasNext()) {
				String next = itr.next();
				table.a(next);
			}

			document.a(table);
			document.a(g.a);

			ag masonitePara = new ag("Masonite");
			masonitePara.a(0);
			masonitePara.a(materialFont);
			document.a(masonitePara);

			document.a(g.a);

			// Masonite uses three columns, matching the three labels added next.
			table = new df(3);
			table.a("Length");
			table.a("Breadth");
			table.a("Quantity");

			itr = masonite.iterator();
			while (itr.hasNext()) {
				String next = itr.next();
				table.a(next);
			}

			document.a(table);

		} catch (k e) {
			return;
		} catch (IOException e) {
			return;
		} finally {
			// Runs on every exit path, including uncaught runtime exceptions.
			document.b();
		}

	}

}
