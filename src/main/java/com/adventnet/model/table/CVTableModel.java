package com.adventnet.model.table;

import java.util.HashMap;

/** One page of a query's rows, each keyed by its column labels. */
public interface CVTableModel
{
	long getTotalRecordsCount();

	int getRowCount();

	HashMap getRow(int index);
}
