// Stand-in for SmartTable (not served by any registry here): only the members this app calls.
package com.bin.david.form.data.column;

import java.lang.reflect.Field;

/** A column: its title and the name of the field each row's object shows in it. */
public class Column<T> {

    private final String columnName;
    private final String fieldName;

    public Column(String columnName, String fieldName) {
        this.columnName = columnName;
        this.fieldName = fieldName;
    }

    public String getColumnName() {
        return columnName;
    }

    public String getFieldName() {
        return fieldName;
    }

    /**
     * The text this column shows for a row: the row object's field of this column's name, read
     * directly (also when private, also from a superclass), as text; an empty field shows nothing.
     */
    public String getCellText(Object row) {
        Class<?> type = row.getClass();
        while (type != null) {
            try {
                Field field = type.getDeclaredField(fieldName);
                field.setAccessible(true);
                Object value = field.get(row);
                return value == null ? "" : String.valueOf(value);
            } catch (NoSuchFieldException e) {
                type = type.getSuperclass();
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("No field " + fieldName + " in " + row.getClass().getName());
    }
}
