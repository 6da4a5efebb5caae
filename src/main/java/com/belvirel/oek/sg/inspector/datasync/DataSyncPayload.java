/*
 * Immutable holder for a sync payload: a list of issue records as string-keyed maps, plus
 * inspection updates keyed by string, each carrying planned street part records in the same map
 * form.
 */
package com.belvirel.oek.sg.inspector.datasync;

import java.util.List;
import java.util.Map;

public final class DataSyncPayload {

	public static final int $stable = 8;

	private final List<Map<String, Object>> issues;

	private final Map<String, InspectionUpdate> inspection;

	public DataSyncPayload(
		List<? extends Map<String, ? extends Object>> issues,
		Map<String, InspectionUpdate> inspection
	) {
		// The cast only changes the static type; the caller's list itself is stored, so later
		// changes to it show through getIssues.
		this.issues = (List<Map<String, Object>>) issues;
		this.inspection = inspection;
	}

	public final List<Map<String, Object>> getIssues() {
		return issues;
	}

	public final Map<String, InspectionUpdate> getInspection() {
		return inspection;
	}

	public static final class InspectionUpdate {

		public static final int $stable = 8;

		private final List<Map<String, Object>> plannedStreetParts;

		public InspectionUpdate(List<? extends Map<String, ? extends Object>> plannedStreetParts) {
			this.plannedStreetParts = (List<Map<String, Object>>) plannedStreetParts;
		}

		public final List<Map<String, Object>> getPlannedStreetParts() {
			return plannedStreetParts;
		}
	}
}
