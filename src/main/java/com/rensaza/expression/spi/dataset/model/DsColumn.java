/*
 * Names a data column. Two columns are equal when their names are equal, a null name matches only
 * another null, and the hash follows the name.
 */
package com.rensaza.expression.spi.dataset.model;

/**
 * 数据列定义
 */
public class DsColumn {
	protected String name;

	public DsColumn(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof DsColumn)) {
			return false;
		}
		String other = ((DsColumn) obj).name;
		return name == null ? other == null : name.equals(other);
	}

	@Override
	public int hashCode() {
		return name == null ? 0 : name.hashCode();
	}

	@Override
	public String toString() {
		return name;
	}
}
