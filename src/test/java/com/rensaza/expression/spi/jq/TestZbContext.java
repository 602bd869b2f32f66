/*
 * Answers IZbContext calls from fixed data: single indicators from the values map, indicator sets
 * from the rows table cut down to the requested codes, and master data looked up by code or by
 * name. Each set or parameterized call saves its arguments in the last* fields, so a test can
 * check them right after a run.
 */
package com.rensaza.expression.spi.jq;

import com.rensaza.expression.spi.jq.context.IZbContext;
import com.rensaza.expression.spi.jq.context.ZbParam;
import com.rensaza.expression.spi.jq.context.ZbSet;
import com.rensaza.expression.spi.jq.context.ZbSetParam;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A caller's IZbContext answering from its own data; it keeps the last parameters it was given. */
class TestZbContext implements IZbContext {
	final Map<String, Object> values = new HashMap<String, Object>();
	/** zb set rows, columns as named in COLUMNS */
	static final List<String> COLUMNS = Arrays.asList("income", "cost");
	final Object[][] rows = { { 10, 20 }, { 30, 10 }, { 50, 40 } };
	/** master data rows: table, code, name */
	static final List<String> FIELDS = Arrays.asList("table", "code", "name");
	final String[][] master = { { "unit", "001", "总部" }, { "unit", "002", "分部" } };

	/**
	 * These fields are null until the first matching call, and each later call overwrites them.
	 */
	String[] lastCodes;
	ZbSetParam lastSetParam;
	ZbParam lastParam;

	TestZbContext() {
		values.put("income", 100);
		values.put("cost", 30);
	}

	public ZbSet getZbSet(String[] codes, ZbSetParam param) {
		lastCodes = codes;
		lastSetParam = param;
		ZbSet set = new ZbSet();
		// Columns are named in the order the codes were requested, and each row is built in that
		// same order.
		set.getMetaData().getColumnSet().addColumn(codes);
		for (Object[] row : rows) {
			Object[] data = new Object[codes.length];
			for (int i = 0; i < codes.length; i++) {
				// A code missing from COLUMNS gives index -1, and this lookup then throws.
				data[i] = row[COLUMNS.indexOf(codes[i])];
			}
			set.getRowSet().addRow(data);
		}
		return set;
	}

	public Object getZb(String zbCode) {
		return values.get(zbCode);
	}

	/**
	 * Only this overload records its parameter; the single-argument getZb leaves lastParam
	 * unchanged.
	 */
	public Object getZb(String zbCode, ZbParam param) {
		lastParam = param;
		return values.get(zbCode);
	}

	public String getMasterData(String table, String field, String code) {
		// Codes are in column 1 and names in column 2; field picks which column is returned.
		return find(table, 1, code, field);
	}

	public String getMasterDataByCode(String table, String field, String name) {
		return find(table, 2, name, field);
	}

	/**
	 * The first row matching both table and value wins; null is returned when no row matches.
	 */
	private String find(String table, int column, String value, String field) {
		for (String[] row : master) {
			if (row[0].equals(table) && row[column].equals(value)) {
				return row[FIELDS.indexOf(field)];
			}
		}
		return null;
	}
}
