package group.infotech.mp.config.table.generator

/** A column property from a "table" config, the words after the column type. */
typealias BusinessType = String
