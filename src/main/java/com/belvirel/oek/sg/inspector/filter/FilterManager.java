/*
 * Declares shift_filter and planning_filter as externally managed tables; the class holds no
 * state.
 */
package com.belvirel.oek.sg.inspector.filter;

import group.infotech.mp.config.table.ExternallyManagedTables;

import java.util.Arrays;
import java.util.Collection;

public final class FilterManager implements ExternallyManagedTables {

	@Override
	public Collection<String> getExternallyManagedTables() {
		return Arrays.asList("shift_filter", "planning_filter");
	}
}
