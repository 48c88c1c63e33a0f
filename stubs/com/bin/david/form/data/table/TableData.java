// Stand-in for SmartTable (not served by any registry here): only the members this app calls.
package com.bin.david.form.data.table;

import com.bin.david.form.data.column.Column;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A table's name, its rows (one object each) and its columns, in the order shown. */
public class TableData<T> {

    private final String tableName;
    private final List<T> list;
    private final List<Column<?>> columns;

    public TableData(String tableName, List<T> t, Column<?>... columns) {
        this.tableName = tableName;
        this.list = t != null ? t : new ArrayList<T>();
        this.columns = new ArrayList<>(Arrays.asList(columns));
    }

    public String getTableName() {
        return tableName;
    }

    public List<T> getList() {
        return list;
    }

    public List<Column<?>> getColumns() {
        return columns;
    }
}
