/*
 * Stand-in for the ADA Framework's ObjectSet (com.mobandme.ada is not served by any registry): a
 * list of entities of one class, kept in the SQLite table that the class's Table and TableField
 * annotations describe, with an ID column. A field of datatype 10 (a list of entities) or 13 (one
 * entity) lives in a link table LINK_<table>_<column>_<target table> with the columns
 * <table>_ID and <target table>_ID. Fields are read and written through the class's getter and
 * setter where it has them.
 */
package com.mobandme.ada;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.mobandme.ada.annotations.Table;
import com.mobandme.ada.annotations.TableField;
import com.mobandme.ada.exceptions.AdaFrameworkException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ObjectSet<T extends Entity> extends ArrayList<T> {

    private static final int BOOLEAN = 1;
    private static final int INT = 2;
    private static final int LONG = 3;
    private static final int DOUBLE = 4;
    private static final int TEXT = 7;
    private static final int LIST = 10;
    private static final int ENTITY = 13;
    private static final String ID = "ID";

    private final Class<T> type;
    private final ObjectContext context;

    public ObjectSet(Class<T> type, ObjectContext context) throws AdaFrameworkException {
        this.type = type;
        this.context = context;
        try {
            createTables(context.getDatabase(), type);
        } catch (RuntimeException e) {
            throw new AdaFrameworkException(e);
        }
    }

    public String getDataBaseTableName() {
        return table(type);
    }

    /**
     * The ID column first, then one column per stored field that is not a link.
     */
    public String[] getDataBaseTableFields() {
        return columns(type);
    }

    public String getDataTableFieldName(String javaField) {
        if (ID.equals(javaField)) {
            return ID;
        }
        for (Field field : fields(type)) {
            if (field.getName().equals(javaField)) {
                return column(field);
            }
        }
        throw new IllegalArgumentException(javaField + " is not stored by " + type.getName());
    }

    /**
     * Replaces the set's contents with the whole table.
     */
    public void fill(String orderBy) throws AdaFrameworkException {
        clear();
        addAll(search(false, null, null, orderBy, null, null, null, null));
    }

    public List<T> search(boolean distinct, String wherePattern, String[] whereValues, String orderBy,
            String groupBy, String having, Integer offset, Integer limit) throws AdaFrameworkException {
        return search(getDataBaseTableName(), distinct, getDataBaseTableFields(), wherePattern, whereValues,
                orderBy, groupBy, having, offset, limit);
    }

    /**
     * Runs the query as given, with the where values bound, and reads each row back into an
     * entity with its linked entities and lists. fields name the columns of this set's table, with
     * or without the table's name before them.
     */
    public List<T> search(String table, boolean distinct, String[] fields, String wherePattern,
            String[] whereValues, String orderBy, String groupBy, String having, Integer offset,
            Integer limit) throws AdaFrameworkException {
        StringBuilder sql = new StringBuilder(distinct ? "SELECT DISTINCT " : "SELECT ")
                .append(TextUtils.join(", ", fields)).append(" FROM ").append(table);
        List<String> values = new ArrayList<String>();
        if (whereValues != null) {
            values.addAll(Arrays.asList(whereValues));
        }
        append(sql, " WHERE ", wherePattern);
        append(sql, " GROUP BY ", groupBy);
        append(sql, " HAVING ", having);
        append(sql, " ORDER BY ", orderBy);
        if (offset != null || limit != null) {
            sql.append(" LIMIT ? OFFSET ?");
            values.add(String.valueOf(limit == null ? -1 : limit));
            values.add(String.valueOf(offset == null ? 0 : offset));
        }
        try {
            return query(context.getDatabase(), type, sql.toString(), values.toArray(new String[values.size()]), fields);
        } catch (Exception e) {
            throw new AdaFrameworkException(e);
        }
    }

    /**
     * Writes the entities of the set by their status: one without an ID is inserted and gets its
     * ID, status 2 updates its row, status 3 deletes it and clears its ID. Linked entities and list
     * elements are written the same way and their link rows rewritten. When a write fails, the
     * entities of this save leave the set, so that a later save does not meet them again.
     */
    public void save() throws AdaFrameworkException {
        SQLiteDatabase database = context.getDatabase();
        List<T> pending = new ArrayList<T>();
        for (T entity : this) {
            if (entity.ID == null || entity.status != Entity.STATUS_NOTHING) {
                pending.add(entity);
            }
        }
        List<Entity> inserted = new ArrayList<Entity>();
        if (context.isUseTransactions()) database.beginTransaction();
        try {
            for (T entity : pending) {
                write(database, entity, inserted);
            }
            if (context.isUseTransactions()) database.setTransactionSuccessful();
        } catch (Exception e) {
            for (Entity entity : inserted) {
                entity.ID = null;
            }
            removeAll(pending);
            throw new AdaFrameworkException(e);
        } finally {
            if (context.isUseTransactions()) database.endTransaction();
        }
        for (T entity : pending) {
            if (entity.status == Entity.STATUS_DELETED) {
                remove(entity);
            }
        }
    }

    private static void append(StringBuilder sql, String clause, String value) {
        if (value != null) {
            sql.append(clause).append(value);
        }
    }

    private static void createTables(SQLiteDatabase database, Class<?> type) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(type))
                .append(" (" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fields(type)) {
            TableField tableField = field.getAnnotation(TableField.class);
            if (isLink(field)) {
                createTables(database, target(field));
                database.execSQL("CREATE TABLE IF NOT EXISTS " + linkTable(type, field) + " ("
                        + table(type) + "_" + ID + " INTEGER, " + table(target(field)) + "_" + ID + " INTEGER)");
            } else {
                sql.append(", ").append(column(field)).append(tableField.datatype() == DOUBLE ? " REAL"
                        : tableField.datatype() == TEXT ? " TEXT" : " INTEGER");
                if (tableField.required()) sql.append(" NOT NULL");
                if (tableField.unique()) sql.append(" UNIQUE");
            }
        }
        database.execSQL(sql.append(")").toString());
    }

    private static <E extends Entity> List<E> query(SQLiteDatabase database, Class<E> type, String sql,
            String[] values, String[] fields) throws Exception {
        List<E> result = new ArrayList<E>();
        Cursor cursor = database.rawQuery(sql, values);
        try {
            while (cursor.moveToNext()) {
                result.add(read(type, cursor, fields));
            }
        } finally {
            cursor.close();
        }
        for (E entity : result) {
            readLinks(database, entity);
        }
        return result;
    }

    private static <E extends Entity> E read(Class<E> type, Cursor cursor, String[] fields) throws Exception {
        Constructor<E> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        E entity = constructor.newInstance();
        for (int i = 0; i < fields.length; i++) {
            String column = fields[i].substring(fields[i].lastIndexOf('.') + 1);
            if (ID.equals(column)) {
                entity.ID = cursor.getLong(i);
            }
            for (Field field : fields(type)) {
                if (!isLink(field) && column(field).equals(column)) {
                    set(entity, field, value(cursor, i, field.getAnnotation(TableField.class).datatype()));
                }
            }
        }
        return entity;
    }

    private static void readLinks(SQLiteDatabase database, Entity entity) throws Exception {
        Class<? extends Entity> type = entity.getClass();
        for (Field field : fields(type)) {
            if (!isLink(field) || entity.ID == null) continue;
            Class<? extends Entity> target = target(field);
            List<Entity> linked = new ArrayList<Entity>();
            Cursor cursor = database.rawQuery("SELECT " + table(target) + "_" + ID + " FROM " + linkTable(type, field)
                    + " WHERE " + table(type) + "_" + ID + " = ? ORDER BY rowid", new String[]{String.valueOf(entity.ID)});
            try {
                while (cursor.moveToNext()) {
                    linked.addAll(query(database, target, "SELECT " + TextUtils.join(", ", columns(target)) + " FROM "
                            + table(target) + " WHERE " + ID + " = ?", new String[]{cursor.getString(0)}, columns(target)));
                }
            } finally {
                cursor.close();
            }
            if (field.getAnnotation(TableField.class).datatype() == LIST) {
                set(entity, field, linked);
            } else {
                set(entity, field, linked.isEmpty() ? null : linked.get(0));
            }
        }
    }

    private static void write(SQLiteDatabase database, Entity entity, List<Entity> inserted) throws Exception {
        Class<? extends Entity> type = entity.getClass();
        String table = table(type);
        if (entity.status == Entity.STATUS_DELETED) {
            if (entity.ID != null) {
                String[] id = {String.valueOf(entity.ID)};
                database.delete(table, ID + " = ?", id);
                for (Field field : fields(type)) {
                    if (isLink(field)) database.delete(linkTable(type, field), table + "_" + ID + " = ?", id);
                }
                entity.ID = null;
            }
            return;
        }
        if (entity.ID != null && entity.status != Entity.STATUS_UPDATED) {
            return;
        }
        ContentValues values = new ContentValues();
        for (Field field : fields(type)) {
            if (!isLink(field)) put(values, column(field), get(entity, field));
        }
        if (entity.ID == null) {
            entity.ID = database.insertOrThrow(table, null, values);
            inserted.add(entity);
        } else {
            database.update(table, values, ID + " = ?", new String[]{String.valueOf(entity.ID)});
        }
        for (Field field : fields(type)) {
            if (!isLink(field)) continue;
            String link = linkTable(type, field);
            database.delete(link, table + "_" + ID + " = ?", new String[]{String.valueOf(entity.ID)});
            Object value = get(entity, field);
            List<?> elements = value instanceof List ? (List<?>) value
                    : value == null ? Collections.emptyList() : Collections.singletonList(value);
            for (Object element : elements) {
                Entity linked = (Entity) element;
                write(database, linked, inserted);
                if (linked.status != Entity.STATUS_DELETED) {
                    ContentValues row = new ContentValues();
                    row.put(table + "_" + ID, entity.ID);
                    row.put(table(linked.getClass()) + "_" + ID, linked.ID);
                    database.insertOrThrow(link, null, row);
                }
            }
        }
        entity.status = Entity.STATUS_NOTHING;
    }

    private static Object value(Cursor cursor, int index, int datatype) {
        switch (datatype) {
            case BOOLEAN:
                return cursor.getInt(index) != 0;
            case INT:
                return cursor.getInt(index);
            case LONG:
                return cursor.getLong(index);
            case DOUBLE:
                return cursor.getDouble(index);
            default:
                return cursor.isNull(index) ? null : cursor.getString(index);
        }
    }

    private static void put(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value ? 1 : 0);
        } else if (value instanceof Integer) {
            values.put(column, (Integer) value);
        } else if (value instanceof Long) {
            values.put(column, (Long) value);
        } else if (value instanceof Double) {
            values.put(column, (Double) value);
        } else {
            values.put(column, value.toString());
        }
    }

    private static Object get(Object entity, Field field) throws Exception {
        String name = Character.toUpperCase(field.getName().charAt(0)) + field.getName().substring(1);
        for (String prefix : new String[]{"get", "is"}) {
            try {
                return entity.getClass().getMethod(prefix + name).invoke(entity);
            } catch (NoSuchMethodException e) {
                // no such getter: the next prefix, then the field itself
            }
        }
        field.setAccessible(true);
        return field.get(entity);
    }

    private static void set(Object entity, Field field, Object value) throws Exception {
        String name = Character.toUpperCase(field.getName().charAt(0)) + field.getName().substring(1);
        try {
            entity.getClass().getMethod("set" + name, field.getType()).invoke(entity, value);
        } catch (NoSuchMethodException e) {
            field.setAccessible(true);
            field.set(entity, value);
        }
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> result = new ArrayList<Field>();
        for (Class<?> c = type; c != null && c != Entity.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(TableField.class)) result.add(field);
            }
        }
        return result;
    }

    private static String[] columns(Class<?> type) {
        List<String> result = new ArrayList<String>();
        result.add(ID);
        for (Field field : fields(type)) {
            if (!isLink(field)) result.add(column(field));
        }
        return result.toArray(new String[result.size()]);
    }

    private static boolean isLink(Field field) {
        int datatype = field.getAnnotation(TableField.class).datatype();
        return datatype == LIST || datatype == ENTITY;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Entity> target(Field field) {
        if (field.getAnnotation(TableField.class).datatype() == LIST) {
            return (Class<? extends Entity>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
        }
        return (Class<? extends Entity>) field.getType();
    }

    private static String table(Class<?> type) {
        Table table = type.getAnnotation(Table.class);
        return table == null || table.name().isEmpty() ? type.getSimpleName() : table.name();
    }

    private static String column(Field field) {
        String name = field.getAnnotation(TableField.class).name();
        return name.isEmpty() ? field.getName() : name;
    }

    private static String linkTable(Class<?> type, Field field) {
        return "LINK_" + table(type) + "_" + column(field) + "_" + table(target(field));
    }
}
