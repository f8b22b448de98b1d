/*
 * Maps MakeBanner rows between SQLite and DBFlow model containers, which hold column values by
 * name instead of in fields. The constructor records each column's Java type; the bind methods
 * copy container values into ContentValues or into a prepared statement, loadFromCursor copies a
 * cursor row back into a container, and toModel turns a container into a MakeBanner object. tId is
 * the primary key. It is bound first and kept apart from the seven insert columns, and exists,
 * getPrimaryConditionClause and toForeignKeyContainer each use only tId.
 */
package com.mitaza.runpaybus.entity;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainerAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * This is generated code. Please do not modify
 */
public final class MakeBanner_Container extends ModelContainerAdapter<MakeBanner>{

	/**
	 * Constructs this adapter for model containers.
	 *
	 * @param holder             The holder we use to hold the default values for converting to this model.
	 * @param databaseDefinition The database reference
	 */
	public MakeBanner_Container(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
		super(databaseDefinition);
		// Each column's Java type is keyed by the same names that the bind, load and toModel
		// methods read, so a renamed key here must be renamed in all of them.
		columnMap.put("tId", Long.class);
		columnMap.put("op", String.class);
		columnMap.put("name", String.class);
		columnMap.put("id", String.class);
		columnMap.put("create_date", Long.class);
		columnMap.put("oss_key", String.class);
		columnMap.put("url", String.class);
		columnMap.put("update_date", Long.class);

	}
	public final Class<MakeBanner> getModelClass() {
		return MakeBanner.class;
	}
	public final String getTableName() {
		// Backticks let the table name be used as-is inside generated SQL.
		return "`MakeBanner`";
	}
	/**
	 * Only tId goes in, so a row that references a banner stores just its primary key.
	 */
	public final ForeignKeyContainer<MakeBanner> toForeignKeyContainer(MakeBanner model) {
		ForeignKeyContainer<MakeBanner> foreignKeyContainer =
				new ForeignKeyContainer<>(MakeBanner.class);
		foreignKeyContainer.put(MakeBanner_Table.tId, model.tId);
		return foreignKeyContainer;
	}
	/**
	 * Writes tId first, then delegates the other seven columns, so the full set includes the key
	 * while bindToInsertValues alone leaves it out.
	 */
	public final void bindToContentValues(ContentValues values,
			ModelContainer<MakeBanner, ?> model) {
		Long __tId = model.getLongValue("tId");
		if (__tId != null) {
			values.put(MakeBanner_Table.tId.getCursorKey(), __tId);
		} else {
			values.putNull(MakeBanner_Table.tId.getCursorKey());
		}
		this.bindToInsertValues(values, model);
	}
	/**
	 * tId takes position 1, and start=1 shifts the rest: op goes to 1+1=2, and update_date goes to
	 * 7+1=8.
	 */
	public final void bindToStatement(DatabaseStatement statement,
			ModelContainer<MakeBanner, ?> model) {
		Long __tId = model.getLongValue("tId");
		if (__tId != null) {
			statement.bindLong(1 , __tId);
		} else {
			statement.bindNull(1 );
		}
		this.bindToInsertStatement(statement, model, 1);
	}
	/**
	 * A null container value becomes an explicit SQL NULL through putNull instead of being left
	 * out, so an update clears that column.
	 */
	public final void bindToInsertValues(ContentValues values,
			ModelContainer<MakeBanner, ?> model) {
		String __op = model.getStringValue("op");
		if (__op != null) {
			values.put(MakeBanner_Table.op.getCursorKey(), __op);
		} else {
			values.putNull(MakeBanner_Table.op.getCursorKey());
		}
		String __name = model.getStringValue("name");
		if (__name != null) {
			values.put(MakeBanner_Table.name.getCursorKey(), __name);
		} else {
			values.putNull(MakeBanner_Table.name.getCursorKey());
		}
		String __id = model.getStringValue("id");
		if (__id != null) {
			values.put(MakeBanner_Table.id.getCursorKey(), __id);
		} else {
			values.putNull(MakeBanner_Table.id.getCursorKey());
		}
		Long __createDate = model.getLongValue("create_date");
		if (__createDate != null) {
			values.put(MakeBanner_Table.create_date.getCursorKey(), __createDate);
		} else {
			values.putNull(MakeBanner_Table.create_date.getCursorKey());
		}
		String __ossKey = model.getStringValue("oss_key");
		if (__ossKey != null) {
			values.put(MakeBanner_Table.oss_key.getCursorKey(), __ossKey);
		} else {
			values.putNull(MakeBanner_Table.oss_key.getCursorKey());
		}
		String __url = model.getStringValue("url");
		if (__url != null) {
			values.put(MakeBanner_Table.url.getCursorKey(), __url);
		} else {
			values.putNull(MakeBanner_Table.url.getCursorKey());
		}
		Long __updateDate = model.getLongValue("update_date");
		if (__updateDate != null) {
			values.put(MakeBanner_Table.update_date.getCursorKey(), __updateDate);
		} else {
			values.putNull(MakeBanner_Table.update_date.getCursorKey());
		}
	}
	/**
	 * Each position is the column's fixed offset plus start. With start 0, op binds at 1 and
	 * update_date at 7. The block order op, name, id, create_date, oss_key, url, update_date sets
	 * the positions, so reordering the blocks shifts every value.
	 */
	public final void bindToInsertStatement(DatabaseStatement statement,
			ModelContainer<MakeBanner, ?> model, int start) {
		String __op = model.getStringValue("op");
		if (__op != null) {
			statement.bindString(1 + start, __op);
		} else {
			statement.bindNull(1 + start);
		}
		String __name = model.getStringValue("name");
		if (__name != null) {
			statement.bindString(2 + start, __name);
		} else {
			statement.bindNull(2 + start);
		}
		String __id = model.getStringValue("id");
		if (__id != null) {
			statement.bindString(3 + start, __id);
		} else {
			statement.bindNull(3 + start);
		}
		Long __createDate = model.getLongValue("create_date");
		if (__createDate != null) {
			statement.bindLong(4 + start, __createDate);
		} else {
			statement.bindNull(4 + start);
		}
		String __ossKey = model.getStringValue("oss_key");
		if (__ossKey != null) {
			statement.bindString(5 + start, __ossKey);
		} else {
			statement.bindNull(5 + start);
		}
		String __url = model.getStringValue("url");
		if (__url != null) {
			statement.bindString(6 + start, __url);
		} else {
			statement.bindNull(6 + start);
		}
		Long __updateDate = model.getLongValue("update_date");
		if (__updateDate != null) {
			statement.bindLong(7 + start, __updateDate);
		} else {
			statement.bindNull(7 + start);
		}
	}
	/**
	 * getColumnIndex returns -1 when the cursor lacks the column. Both that case and an SQL NULL
	 * fall back to putDefault, so every key is filled even from a partial projection.
	 */
	public final void loadFromCursor(Cursor cursor,
			ModelContainer<MakeBanner, ?> model) {
		int index_tId = cursor.getColumnIndex("tId");
		if (index_tId != -1 && !cursor.isNull(index_tId)) {
			model.put("tId",  cursor.getLong(index_tId));
		} else {
		model.putDefault("tId");
		}
		int index_op = cursor.getColumnIndex("op");
		if (index_op != -1 && !cursor.isNull(index_op)) {
			model.put("op",  cursor.getString(index_op));
		} else {
		model.putDefault("op");
		}
		int index_name = cursor.getColumnIndex("name");
		if (index_name != -1 && !cursor.isNull(index_name)) {
			model.put("name",  cursor.getString(index_name));
		} else {
		model.putDefault("name");
		}
		int index_id = cursor.getColumnIndex("id");
		if (index_id != -1 && !cursor.isNull(index_id)) {
			model.put("id",  cursor.getString(index_id));
		} else {
		model.putDefault("id");
		}
		int index_create_date = cursor.getColumnIndex("create_date");
		if (index_create_date != -1 && !cursor.isNull(index_create_date)) {
			model.put("create_date",  cursor.getLong(index_create_date));
		} else {
		model.putDefault("create_date");
		}
		int index_oss_key = cursor.getColumnIndex("oss_key");
		if (index_oss_key != -1 && !cursor.isNull(index_oss_key)) {
			model.put("oss_key",  cursor.getString(index_oss_key));
		} else {
		model.putDefault("oss_key");
		}
		int index_url = cursor.getColumnIndex("url");
		if (index_url != -1 && !cursor.isNull(index_url)) {
			model.put("url",  cursor.getString(index_url));
		} else {
		model.putDefault("url");
		}
		int index_update_date = cursor.getColumnIndex("update_date");
		if (index_update_date != -1 && !cursor.isNull(index_update_date)) {
			model.put("update_date",  cursor.getLong(index_update_date));
		} else {
		model.putDefault("update_date");
		}
	}

	public final boolean exists(ModelContainer<MakeBanner, ?> model,
			DatabaseWrapper wrapper) {
		// A tId of 0 or below returns false at once with no query. A positive tId, say 5, or a
		// null tId goes on to a COUNT over rows matching tId, and the result is true when the
		// count is above 0.
		return (((model.getLongValue("tId") != null && model.getLongValue("tId") > 0)
			|| (model.getLongValue("tId") == null) ) && new Select(Method.count())
			.from(MakeBanner.class).where(
			getPrimaryConditionClause((model))).count(wrapper) > 0);
	}

	/**
	 * Generates a primary key conditional based on data set within the model container. Use this
	 * in addition to {@link com.raizlabs.android.dbflow.structure.ModelAdapter} if your model has
	 * an auto-incrementing primary key, or otherwise ensure to populate the data of your Model if you know
	 * the primary key ahead of time.
	 *
	 * @param model The {@link ModelContainer} to extract data from.
	 * @return A new {@link ConditionGroup} of the primary key conditions with this data.
	 */
	public final ConditionGroup getPrimaryConditionClause(ModelContainer<MakeBanner, ?> model) {
		ConditionGroup clause = ConditionGroup.clause();
		// Rows are matched on tId alone.
		clause.and(MakeBanner_Table.tId.eq(model.getLongValue("tId")));
		return clause;
	}
	public final MakeBanner toModel(ModelContainer<MakeBanner, ?> model) {
		MakeBanner newModel = new MakeBanner();
		// tId is assigned to the field directly, while every other column goes through its setter.
		newModel.tId = model.getLongValue("tId");
		newModel.setOp( model.getStringValue("op"));
		newModel.setName( model.getStringValue("name"));
		newModel.setId( model.getStringValue("id"));
		newModel.setCreate_date( model.getLongValue("create_date"));
		newModel.setOss_key( model.getStringValue("oss_key"));
		newModel.setUrl( model.getStringValue("url"));
		newModel.setUpdate_date( model.getLongValue("update_date"));
		return newModel;
	}
}
