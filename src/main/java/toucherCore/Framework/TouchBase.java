/*
 * Runs a branching story read from an XML document of page elements, and rebuilds the whole screen
 * for each page. Subclasses supply the story, stats, death rules, scores and images through the
 * abstract methods. Every button's tag routes its click back into onClick. A tag is either the
 * String "Score" or "Play again", or a choice Element whose attributes adjust stats and whose to
 * attribute picks the next page. The page list is parsed once and kept across replays, while stats
 * are reinitialized on each replay.
 */
package toucherCore.Framework;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.*;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.*;

import com.flurry.android.FlurryAgent;
import com.google.ads.InterstitialAd;

public abstract class TouchBase extends Activity implements View.OnClickListener
{
	Stats stats = new Stats();
	NodeList pages;
	LinearLayout screen;

	public abstract boolean ShowGalleryButton();
	public abstract boolean ShouldDisplayAdMobAds();
	public abstract String ReturnFlurryID();
	public abstract String ReturnInterstitialID();
	public abstract int GetDeadImage();
	public abstract java.io.InputStream GetStoryXml();
	public abstract Score GetFirstScore(Stats stats);
	public abstract Score GetSecondScore(Stats stats);
	public abstract Score GetThirdScore(Stats stats);
	public abstract Score GetFourthScore(Stats stats);
	public abstract String GetFinalScore(Stats stats);
	public abstract void InitializeStats(Stats stats);
	public abstract Class GetDrawableResourceClass();
	public abstract void OnDeath(Stats stats, String deathType);
	public abstract Boolean IsDead(Stats stats, String deathType);
	public abstract String GetDefaultDeathText(String deathType);
	public abstract PlayerLevel GetLevelResults(Stats stats);

	@Override
	protected void onCreate(Bundle state)
	{
		super.onCreate(state);
		FlurryAgent.onStartSession(this, ReturnFlurryID());
		// A null view acts as a Play again click, so the first page is shown when the activity
		// starts.
		onClick(null);
	}

	public void onClick(View v)
	{
		Object tag = v == null ? "Play again" : v.getTag();
		try
		{
			if (tag.equals("Score"))
				ShowScore();
			else if (tag.equals("Play again"))
			{
				if (pages == null)
					pages = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(GetStoryXml()).getElementsByTagName("page");
				InitializeStats(stats);
				ShowPage((Element) pages.item(0));
			}
			else
				Choose((Element) tag);
		}
		catch (Exception e)
		{
			// Checked parsing and reflection exceptions are rethrown unchecked because onClick
			// cannot declare them.
			throw new RuntimeException(e);
		}
	}

	void Choose(Element choice) throws Exception
	{
		for (Stats.Stat s : stats.list.values())
			if (choice.hasAttribute(s.name))
				s.value += Integer.parseInt(choice.getAttribute(s.name));
		// A choice without a death attribute is judged as a health death.
		String type = choice.hasAttribute("death") ? choice.getAttribute("death") : "health";
		if (!IsDead(stats, type))
			ShowPage((Element) pages.item(Integer.parseInt(choice.getAttribute("to"))));
		else
		{
			OnDeath(stats, type);
			Show(GetDeadImage(), GetDefaultDeathText(type));
			AddButton("Score");
		}
	}

	void Show(int image, String text)
	{
		// A fresh layout replaces the previous screen, so AddButton attaches later buttons to this
		// one.
		screen = new LinearLayout(this);
		screen.setOrientation(LinearLayout.VERTICAL);
		setContentView(screen);
		TextView t = new TextView(this);
		for (Stats.Stat s : stats.list.values())
			if (s.shown)
				t.append(s.name + ": " + s.value + "\n");
		t.append(text);
		t.setCompoundDrawablesWithIntrinsicBounds(0, image, 0, 0);
		screen.addView(t);
	}

	void AddButton(Object tag)
	{
		Button b = new Button(this);
		b.setText(tag instanceof Element ? ((Element) tag).getAttribute("text") : (String) tag);
		b.setTag(tag);
		b.setOnClickListener(this);
		screen.addView(b);
	}

	void ShowPage(Element page) throws Exception
	{
		String image = page.getAttribute("image");
		// The image attribute names a field of the drawable resource class, read by reflection; an
		// empty attribute gives 0, which shows no drawable.
		Show(image.length() == 0 ? 0 : GetDrawableResourceClass().getField(image).getInt(null), page.getAttribute("text"));
		NodeList choices = page.getElementsByTagName("choice");
		for (int i = 0; i < choices.getLength(); i++)
			AddButton(choices.item(i));
		if (choices.getLength() == 0)
			AddButton("Score");
	}

	void ShowScore() throws Exception
	{
		String text = "";
		for (Score s : new Score[] { GetFirstScore(stats), GetSecondScore(stats), GetThirdScore(stats), GetFourthScore(stats) })
			if (s != null)
				text += s.Text + "\n";
		text += "Final score: " + GetFinalScore(stats) + "\n";
		PlayerLevel l = GetLevelResults(stats);
		String level = "Level" + l.LevelAchieved;
		// LevelAchieved n selects fields LevelnScore and LevelnTitle by reflection, so n must be 1
		// to 5 or getField throws.
		Show(0, text + l.getClass().getField(level + "Score").get(l) + " " + l.getClass().getField(level + "Title").get(l));
		AddButton("Play again");
		if (ShouldDisplayAdMobAds())
			new InterstitialAd(ReturnInterstitialID()).show();
	}
}
