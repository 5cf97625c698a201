/*
 * Holds one page of rows, each a map of column label to value, together with a separate total
 * count. The rows are the caller's list, read in place.
 */
package com.adventnet.model.table;

import java.util.HashMap;
import java.util.List;

public class CVTableModelImpl implements CVTableModel
{
	private final List<HashMap> rows;
	/**
	 * This is set by the caller. getPage passes the count of every matching row, so it can be
	 * larger than getRowCount.
	 */
	private final long totalRecordsCount;

	public CVTableModelImpl(List<HashMap> rows, long totalRecordsCount)
	{
		this.rows = rows;
		this.totalRecordsCount = totalRecordsCount;
	}

	public long getTotalRecordsCount()
	{
		return totalRecordsCount;
	}

	public int getRowCount()
	{
		return rows.size();
	}

	public HashMap getRow(int index)
	{
		return rows.get(index);
	}
}
