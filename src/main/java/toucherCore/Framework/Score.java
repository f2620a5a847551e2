/*
 * Builds one score line of the form "name: value rule = points".
 */
package toucherCore.Framework;

public class Score
{
	String Text;

	public Score(String value, String rule, String points, String name)
	{
		Text = name + ": " + value + " " + rule + " = " + points;
	}
}
