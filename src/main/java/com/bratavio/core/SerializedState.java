/*
 * Holds three nullable fields read from a string by PairBase.parseMap and written back by toMap
 * under keys 0, 1 and 2. The constructor and toMap must use the same key for each field.
 */
package com.bratavio.core;

import java.util.HashMap;

public final class SerializedState extends PairBase<Integer, Object>
{
	public Long timestamp;
	public Boolean enabled;
	public Boolean pinned;

	public SerializedState(String myClassIdentifier)
	{
		HashMap<Integer, Object> objFromString = PairBase.parseMap(myClassIdentifier);
		// If parsing yields null, all three fields stay null.
		if (objFromString != null)
		{
			// These casts throw ClassCastException if a stored value has another type.
			timestamp = (Long) objFromString.get(0);
			enabled = (Boolean) objFromString.get(1);
			pinned = (Boolean) objFromString.get(2);
		}
	}

	@Override
	protected final HashMap<Integer, Object> toMap()
	{
		final HashMap<Integer, Object> vars = new HashMap<Integer, Object>();
		vars.put(0, timestamp);
		vars.put(1, enabled);
		vars.put(2, pinned);
		return vars;
	}
}
