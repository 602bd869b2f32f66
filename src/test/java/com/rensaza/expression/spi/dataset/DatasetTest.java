/*
 * Tests the data-set functions against an in-memory table emp of three rows. The test context
 * serves tables both as data sets and as named values, so emp in an expression resolves to its
 * DsData. Each result is flattened to value, sort value and row names per entry, which makes
 * ordering and grouping visible in one string.
 */
package com.rensaza.expression.spi.dataset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.rensaza.expression.Expression;
import com.rensaza.expression.component.context.ISimpleContext;
import com.rensaza.expression.core.lang.InterpretException;
import com.rensaza.expression.core.lang.UndefinedObjectException;
import com.rensaza.expression.spi.dataset.context.IDsContext;
import com.rensaza.expression.spi.dataset.model.DsData;
import com.rensaza.expression.spi.dataset.model.DsRow;
import com.rensaza.expression.spi.dataset.model.DsValue;
import com.rensaza.expression.spi.dataset.model.DsValueSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class DatasetTest {

	/** A caller's context: tables by name, both as data sets and as named values. */
	static class TableContext implements IDsContext, ISimpleContext {
		Map<String, DsData> tables = new HashMap<String, DsData>();

		/**
		 * Registers a table under name, with its columns in order and each row's values in that
		 * same order.
		 */
		void add(String name, String[] columns, Object[]... rows) {
			DsData data = new DsData();
			data.getMetaData().setDsName(name);
			data.getMetaData().getColumnSet().addColumn(columns);
			for (Object[] row : rows) {
				data.getRowSet().addRow(row);
			}
			tables.put(name, data);
		}

		public DsData getDsData(String path) {
			DsData data = tables.get(path);
			if (data == null) {
				// An unknown name fails with UndefinedObjectException instead of giving null, for
				// data-set and plain lookups alike.
				throw new UndefinedObjectException("未定义的数据集：" + path);
			}
			return data;
		}

		public DsData getRootDsData(String path) {
			return getDsData(path);
		}

		public Object get(String key) {
			// Every name resolves as a table, so a name that has no table fails even where a plain
			// value is wanted.
			return getDsData(key);
		}
	}

	private final Expression expression = Expression.getInstance("expression.xml");

	/**
	 * A fresh table for each run: emp(name, dept, salary) with the rows a/x/100, b/y/300 and
	 * c/x/250.
	 */
	private TableContext context() {
		TableContext ctx = new TableContext();
		ctx.add("emp", new String[] { "name", "dept", "salary" }, new Object[] { "a", "x", 100 },
				new Object[] { "b", "y", 300 }, new Object[] { "c", "x", 250 });
		return ctx;
	}

	private Object run(String text) {
		return expression.run(text, context());
	}

	/** Each entry as value:sortValue:names of its rows. */
	private static String entries(Object result) {
		List<String> list = new ArrayList<String>();
		// For example, a group x holding rows a and c with sort value 350 becomes x:350:ac.
		for (DsValue value : ((DsValueSet) result).toArray()) {
			StringBuilder names = new StringBuilder();
			for (DsRow row : value.getDsData().getRowSet().toArray()) {
				names.append(row.getObject("name"));
			}
			list.add(value.getValue() + ":" + value.getSortValue() + ":" + names);
		}
		return list.toString();
	}

	@Test
	public void selectOrdersFiltersAndKeepsSourceOrder() {
		// The third argument true sorts by name in descending order: c, b, a.
		assertEquals("[c:c:c, b:b:b, a:a:a]", entries(run("select(emp, name, true)")));
		// The filter salary > 150 drops a (100), and false sorts ascending: b, then c.
		assertEquals("[b:b:b, c:c:c]", entries(run("select(emp, name, false, salary > 150)")));
		// the table's own name inside the filter is the current row as a one-row data set
		assertEquals("[b:b:b, c:c:c]", entries(run("select(emp, name, false, emp.salary > 150)")));
		// With null order flags the source order holds, and the fifth argument sets each sort
		// value to the salary.
		assertEquals("[a:100:a, b:300:b, c:250:c]",
				entries(run("select(emp, name, null, null, salary)")));
	}

	@Test
	public void groupCollectsRowsAndOrdersGroups() {
		// Grouping by dept: x collects a and c, summing 100 + 250 = 350, and y holds b with 300.
		assertEquals("[x:350:ac, y:300:b]",
				entries(run("group(emp, dept, null, null, null, sum(salary), true)")));
		// Sorted descending by salary, y (300) comes before x, which reports 250; inside x, c now
		// comes before a.
		assertEquals("[y:300:b, x:250:ca]", entries(run("group(emp, dept, true, null, salary)")));
	}

	@Test
	public void nullSortValuesKeepSourceOrder() {
		// Builds 32 rows in the one group g, where only r0 and r16 have v = 1 and the rest have
		// null.
		TableContext ctx = new TableContext();
		Object[][] rows = new Object[32][];
		StringBuilder names = new StringBuilder();
		List<String> values = new ArrayList<String>();
		for (int i = 0; i < rows.length; i++) {
			// i % 16 == 0 holds for i = 0 and i = 16 only.
			boolean set = i % 16 == 0;
			rows[i] = new Object[] { "r" + i, "g", set ? 1 : null };
			if (!set) {
				names.append("r" + i);
				values.add("r" + i + ":null:r" + i);
			}
		}
		ctx.add("t", new String[] { "name", "g", "v" }, rows);
		// Ascending, the 30 rows with null v come first in source order, then r0 and r16, and the
		// group's sort value is null.
		assertEquals("[g:null:" + names + "r0r16]", entries(expression.run("group(t, g, false, null, v)", ctx)));
		// Descending, r0 and r16 come first, followed by the null rows, still in source order.
		assertEquals("[g:1:r0r16" + names + "]", entries(expression.run("group(t, g, true, null, v)", ctx)));
		List<String> asc = new ArrayList<String>(values);
		asc.addAll(Arrays.asList("r0:1:r0", "r16:1:r16"));
		// select ascending lists the null entries first in source order, then r0 and r16.
		assertEquals(asc.toString(), entries(expression.run("select(t, name, false, null, v)", ctx)));
		values.addAll(0, Arrays.asList("r0:1:r0", "r16:1:r16"));
		// Descending, the same list with r0 and r16 moved to the front.
		assertEquals(values.toString(), entries(expression.run("select(t, name, true, null, v)", ctx)));
	}

	@Test
	public void dotReadsFirstRowAndCallsWithTheDataSet() {
		// emp.name reads the name in the first row, a.
		assertEquals("a", run("emp.name"));
		// emp.select(...) gives the same result as passing emp as the first argument.
		assertEquals(entries(run("select(emp, name, true)")), entries(run("emp.select(name, true)")));
	}

	@Test
	public void errorPaths() {
		// A literal first argument gets a message naming select; a computed one, in the next case,
		// gets a general message that quotes its rebuilt text 1+2.
		assertInterpretError("select(1)", "错误：select函数第一个参数不是数据集 表达式：1");
		assertInterpretError("select(1 + 2)", "错误：参数不是数据集 表达式：1+2");
		// pay is not a column of emp.
		assertInterpretError("select(emp, pay)", "错误：数据列错误 表达式：pay");
		try {
			// dept is a column, not a table, so the context lookup throws.
			run("select(dept, name)");
			fail();
		} catch (UndefinedObjectException e) {
			assertEquals("未定义的数据集：dept", e.getMessage());
		}
	}

	private void assertInterpretError(String text, String message) {
		try {
			run(text);
			fail(text);
		} catch (InterpretException e) {
			assertEquals(message, e.getMessage());
		}
	}
}
