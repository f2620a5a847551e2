/*
 * Keeps named integer stats in insertion order, which is also their display order; each stat has a
 * shown flag and a critical threshold.
 */
package toucherCore.Framework;

import java.util.LinkedHashMap;

public class Stats
{
	public class Stat
	{
		String name;
		public int value;
		boolean shown;
		int critical;
	}

	LinkedHashMap<String, Stat> list = new LinkedHashMap<String, Stat>();

	public void Clear()
	{
		list.clear();
	}

	public void AddStat(String name, int value, boolean shown, boolean a, boolean b, boolean c, int min, int critical)
	{
		Stat s = new Stat();
		s.name = name;
		s.value = value;
		s.shown = shown;
		s.critical = critical;
		// A repeated name replaces the earlier stat but keeps its original position.
		list.put(name, s);
	}

	public Stat GetStat(String name)
	{
		return list.get(name);
	}

	public boolean InCriticalState(String name)
	{
		// Critical at or below the threshold, e.g. value 5 with critical 5.
		return GetStat(name).value <= GetStat(name).critical;
	}
}
