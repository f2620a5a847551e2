/*
 * Drives the Story activity under Robolectric by clicking buttons and matching the rendered text,
 * and calls its death rules directly.
 */
package cyriVan.toucher;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowView;

import android.view.ViewGroup;
import toucherCore.Framework.Stats;

@RunWith(RobolectricTestRunner.class)
public class StoryTest
{
	Story story = Robolectric.buildActivity(Story.class).setup().get();

	void See(String screen, int... buttons)
	{
		ViewGroup root = story.findViewById(android.R.id.content);
		for (int button : buttons)
			((ViewGroup) root.getChildAt(0)).getChildAt(button).performClick();
		String text = ShadowView.innerText(root);
		// The (?s) flag lets .* span line breaks, so the pattern may match anywhere in the text.
		assertTrue(text, text.matches("(?s).*" + screen + ".*"));
	}

	@Test
	public void StartShowsFirstPageAndChoiceLeadsOn()
	{
		See("Health: 35\nMorale: 10\n.*Abyss.*Walk on.*demon speak");
		See("Health: 30.*hall of bones", 1);
	}

	@Test
	public void IsDeadJudgesEachTypeOnItsStat()
	{
		Stats s = new Stats();
		story.InitializeStats(s);
		s.GetStat("Manna").value = 0;
		// Zeroing Manna kills a mana death but not a morale one.
		assertTrue(story.IsDead(s, "mana") && !story.IsDead(s, "morale"));
		s.GetStat("Morale").value = 0;
		assertTrue(story.IsDead(s, "domination") && story.IsDead(s, "morale") && !story.IsDead(s, "fall"));
		s.GetStat("Health").value = 0;
		assertTrue(story.IsDead(s, "fall"));
	}

	@Test
	public void EndingAliveScores()
	{
		See("400\n.*100\nFinal score: 500\n500\\+ Dragon slayer", 1, 4, 1);
	}

	@Test
	public void DeathShowsItsTextCostsBonusAndPlayAgainStartsOver()
	{
		See("Deaths: 1.*magical power", 1, 1);
		See("Final score: 400\n200\\+ Survivor", 1);
		// Button 1 on the score screen is Play again, which resets stats, so Deaths returns to 0
		// and the first page returns.
		See("Health: 35.*Deaths: 0.*Abyss", 1);
	}
}
