/*
 * Contract for report writers: generate builds the report, and getMessage returns text about a
 * failure.
 */
package com.evdadex.report;

import android.content.Context;

import com.evdadex.order.OrderInfo;
import com.lowagie.text.Image;

import java.util.List;

public interface ReportGenerator
{
	String getMessage();
	void generate(OrderInfo orderInfo, List material1List, List material2List, List masonite,Context context,Image logo);
}
