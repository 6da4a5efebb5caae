/*
 * Reports three defect tables as externally managed and, on logout, trims defects_checkups through
 * the database handle.
 */
package com.belvirel.oek.sg.inspector.defect;

import group.infotech.android.sqlite.SQLiteSimpleDatabase;
import group.infotech.mp.config.table.ExternallyManagedTables;
import group.infotech.mp.login.LogoutStep;

import java.util.Arrays;
import java.util.Collection;

public final class DefectManager implements ExternallyManagedTables, LogoutStep {

	public final SQLiteSimpleDatabase db;

	public DefectManager(SQLiteSimpleDatabase db) {
		this.db = db;
	}

	@Override
	public Collection<String> getExternallyManagedTables() {
		return Arrays.asList("quick_defect", "defect_settings", "defects_checkups");
	}

	// Keeps only the 250 newest checkups
	@Override
	public void onLogout() {
		// Rows are matched by defect, so a defect in any row past the first 250 by descending
		// planned_street_part_id loses all its rows; the large LIMIT exists because SQLite accepts
		// OFFSET only after LIMIT.
		db.exec(
			"delete from defects_checkups where defect in (\n    select defect from defects_checkups order by planned_street_part_id desc limit 99999999 offset 250)      "
		);
	}
}
