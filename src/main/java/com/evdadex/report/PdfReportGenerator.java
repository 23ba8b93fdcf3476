/*
 * Builds the cutting-list PDF with iText, using a new Document on each call and writing it to
 * cuttinglist.pdf in the StoragePaths directory, replacing any earlier file. The page holds the
 * logo, a centered title, the order's contact and colour fields, then one table each for material
 * 1, material 2 and masonite, and every page gets the FooterEventHandler date. A DocumentException
 * or IOException is stored in message and rethrown as a RuntimeException; the finally block closes
 * the document in every case.
 */
package com.evdadex.report;

import android.content.Context;

import com.evdadex.order.OrderInfo;
import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public class PdfReportGenerator implements ReportGenerator
{

	/**
	 * Empty until generate catches a DocumentException or IOException; then it holds that message.
	 */
	private String message = "";

	private Document document;

	/**
	 * Left-aligned Courier paragraph used for each order-detail line.
	 */
	private Paragraph createParagraph(String title)
	{
		Font myFont = new Font(Font.COURIER);
		Paragraph para = new Paragraph(title);
		para.setAlignment(Element.ALIGN_LEFT);
		para.setFont(myFont);
		return para;
	}

	/**
	 * Six headings, one per column of the six-column material tables, so they fill exactly the
	 * first row.
	 */
	private void addHeaderCells(PdfPTable table)
	{
		table.addCell("Length");
		table.addCell("Breadth");
		table.addCell("Quantity");
		table.addCell("Edge Long");
		table.addCell("Edge Short");
		table.addCell("Pot Holes");
	}

	@Override
	public String getMessage()
	{
		return message;
	}

	@Override
	public void generate(OrderInfo orderInfo, List material1List, List material2List, List masonite, Context context, Image logo)
	{
		document = new Document();

		try {

			String cuttingListDir = StoragePaths.getCuttingListDir();

			File dir = new File(cuttingListDir);
			// The mkdirs result is unchecked; if creation fails, FileOutputStream throws an
			// IOException, which is caught below and rethrown to the caller.
			if (!dir.exists()) {
				dir.mkdirs();
			}

			File file = new File(dir, "cuttinglist.pdf");

			// Any earlier report is removed first, so each run leaves only the newest list.
			if (file.exists()) {
				file.delete();
			}

			file = new File(dir, "cuttinglist.pdf");

			FileOutputStream psoFile = new FileOutputStream(file);
			PdfWriter writer = PdfWriter.getInstance(document, psoFile);
			
			writer.setPageEvent(new FooterEventHandler(this));

			document.open();

		

			document.add(logo);
			Font paragraphFont = new Font(Font.COURIER, 18f, Font.UNDERLINE);

			Paragraph para = new Paragraph("Cutting List");
			para.setAlignment(Element.ALIGN_CENTER);
			para.setFont(paragraphFont);

			document.add(para);
			document.add(createParagraph("Name: " + orderInfo.getContactName()));
			document.add(createParagraph("Company: " + orderInfo.getCompany()));
			document.add(createParagraph("Contact: " + orderInfo.getContactNo()));
			document.add(createParagraph("Email: " + orderInfo.getEmail()));
			document.add(createParagraph("Material1: " + orderInfo.getMaterial1Colour()));
			document.add(createParagraph("Material2: " + orderInfo.getMaterial2Colour()));
			document.add(createParagraph("Edging: " + orderInfo.getEdgingColour()));
			document.add(createParagraph(orderInfo.getMessage()));

			document.add(Chunk.NEWLINE);
			document.add(Chunk.NEWLINE);

			Paragraph subMaterialPara = new Paragraph("Material1");

			Font materialFont = new Font(Font.TIMES_ROMAN, 12f, Font.BOLD);

			subMaterialPara.setAlignment(Element.ALIGN_LEFT);
			subMaterialPara.setFont(materialFont);

			document.add(subMaterialPara);

			document.add(Chunk.NEWLINE);

			// PdfPTable fills cells left to right and starts a new row every six cells, so each
			// list must be flattened into six strings per entry; twelve strings give two body rows
			// under the headings.
			PdfPTable table = new PdfPTable(6);

			addHeaderCells(table);

			// The raw list is read as Strings; a non-String element throws ClassCastException,
			// which is neither caught here nor recorded in message.
			Iterator<String> itr = material1List.iterator();

			while (itr.hasNext()) {
				String next = itr.next();
				table.addCell(next);
			}

			document.add(table);

			document.add(Chunk.NEWLINE);

			Paragraph material2Para = new Paragraph("Material2");
			material2Para.setAlignment(Element.ALIGN_LEFT);
			material2Para.setFont(materialFont);
			document.add(material2Para);

			document.add(Chunk.NEWLINE);

			table = new PdfPTable(6);

			addHeaderCells(table);

			itr = material2List.iterator();

			while (itr.hasNext()) {
				String next = itr.next();
				table.addCell(next);
			}

			document.add(table);
			document.add(Chunk.NEWLINE);

			Paragraph masonitePara = new Paragraph("Masonite");
			masonitePara.setAlignment(Element.ALIGN_LEFT);
			masonitePara.setFont(materialFont);
			document.add(masonitePara);

			document.add(Chunk.NEWLINE);

			// Masonite uses three columns, so its list holds three strings per entry.
			table = new PdfPTable(3);
			table.addCell("Length");
			table.addCell("Breadth");
			table.addCell("Quantity");

			itr = masonite.iterator();
			while (itr.hasNext()) {
				String next = itr.next();
				table.addCell(next);
			}

			document.add(table);

		} catch (DocumentException e) {
			message = e.getMessage();
			// The message is saved before rethrowing so the caller can read it through getMessage
			// in its own handler.
			throw new RuntimeException(e);
		} catch (IOException e) {
			message = e.getMessage();
			throw new RuntimeException(e);
		} finally {
			// Closing the document completes the PDF through its writer, and it runs after success
			// and after failure alike.
			document.close();
		}

	}

}
