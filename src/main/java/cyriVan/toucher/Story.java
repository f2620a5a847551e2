/*
 * Supplies the game content for a TouchBase-driven story: the raw story XML, the four tracked
 * stats, the rules for when a death type is fatal along with its text, and how an ending's score
 * and rank are worked out. GetFirstScore and GetSecondScore each store their points in fields, and
 * GetFinalScore and GetLevelResults add those fields up, so both scores must be computed before
 * either total is read.
 */
package cyriVan.toucher;

import java.io.InputStream;

import toucherCore.Framework.PlayerLevel;
import toucherCore.Framework.Score;
import toucherCore.Framework.Stats;
import toucherCore.Framework.TouchBase;

public class Story extends TouchBase 
{
	/**
	 * Running partial scores; the third and fourth stay 0 because their getters return null and
	 * never set them.
	 */
	int firstScore = 0;
	int secondScore = 0;
	int thirdScore = 0;
	int fourthScore = 0;
	int finalScore = 0;
	
	
	@Override
	public boolean ShowGalleryButton()
	{
		return false;
	}
	
	@Override
	public boolean ShouldDisplayAdMobAds() {
		return true;
	}

	@Override
	public String ReturnFlurryID()
	{
		return "YOUR_FLURRY_API_KEY";
	}
	
	@Override
	public String ReturnInterstitialID()
	{
		return "YOUR_INTERSTITIAL_AD_UNIT_ID";
	}

	@Override
	public int GetDeadImage()
	{
		return R.drawable.skulls_and_smoke;
	}
	

	@Override
	public InputStream GetStoryXml()
	{
		return getResources().openRawResource(R.raw.story);
	}
	
	@Override
	public Score GetFirstScore(Stats stats)
	{
		// Morale is worth 40 points each, e.g. Morale 12 gives 480, and the same product is also
		// formatted into the Score row.
		firstScore = stats.GetStat("Morale").value * 40;
		return new Score("" + stats.GetStat("Morale").value, "X 40", ""+stats.GetStat("Morale").value *40, "Morale");
	}
	
	@Override
	public Score GetSecondScore(Stats stats)
	{
		String msg = "No bonus";
		int bonus = 0;
		
		// The flat 100 bonus is paid only for a run with no recorded deaths; one or more deaths
		// gives 0.
		if( stats.GetStat("Deaths").value == 0)
		{
			msg = "bonus!";
			bonus =  100;
		
		}
		secondScore = bonus;
		return new Score(""+stats.GetStat("Deaths").value,msg,""+bonus, "Deaths");
	}
	
	@Override
	public Score GetThirdScore(Stats stats)
	{
		return null;
	}
	
	@Override
	public Score GetFourthScore(Stats stats)
	{
		return null;
	}
	
	@Override
	public String GetFinalScore(Stats stats)
	{
		// Reads the cached fields, so it reflects whatever the score getters last computed.
		return "" + (firstScore + secondScore + thirdScore + fourthScore);
	}
	
	@Override
	public void InitializeStats(Stats stats)
	{
		stats.Clear();
		stats.AddStat("Health", 35, true,true,true,false, -9999,0);
		stats.AddStat("Manna", 21, false,false,true,false,0,0);
		stats.AddStat("Morale", 10, true,true,true,false,-9999,0);
		stats.AddStat("Deaths", 0, true,false,false,true,0,0);	
	}

	@Override
	public Class GetDrawableResourceClass() {
		return R.drawable.class;
	}
	
	
	@Override
	public void OnDeath(Stats stats, String deathType)
	{
		 // Counts each death, which later cancels the no-death bonus in GetSecondScore.
		 stats.GetStat("Deaths").value++;
		 
	}
	
	
	
	@Override
	public Boolean IsDead(Stats stats, String deathType)
	{
		
		 // Branches are tried in order: "domination" and "morale" both test Morale, and if the
		 // matching stat is not critical, any type, including unknown ones, still ends the run
		 // when Health is critical.
		 if(deathType.equals("domination") && stats.InCriticalState("Morale"))
		 	return true;
		 else if(deathType.equals("mana") && stats.InCriticalState("Manna"))
		 	return true;
		 else if (deathType.equals("morale") && stats.InCriticalState("Morale"))
		 	return true;
		 else if (stats.InCriticalState("Health"))
		 		return true;
		 else
			 return false;
		
	}

	@Override
	public String GetDefaultDeathText(String deathType)
	{
		// An unmatched death type gets the same text as "health".
		return deathType.equals("domination") ? "Alas, you feel your mind slipping away as the demon inside consumes you. And then there is nothing. Total obliteration, a fate worse than death." :
			   deathType.equals("health")     ? "Alas, you finally succumb to your wounds and collapse. The last thing you see before leaving this world is the god of death grinning at you." :
			   deathType.equals("mana")		  ? "Alas, your magical power is gone and you are no longer able to persist outside your native body. You try to return, but you haven't the energy to break out of the spiritual prison. You are now a prisoner here." :
			   deathType.equals("morale")     ? "Alas, you're morale fortitude is gone and you can no longer resist the foul gravity of the Abyss pulling your soul, down, down into her eternal embrace." :
			   "Alas, you finally succumb to your wounds and collapse. The last thing you see before leaving this world is the god of death grinning at you.";
	}

	@Override
	public PlayerLevel GetLevelResults(Stats stats) {
		PlayerLevel l = new PlayerLevel();
		
		l.Level1Score="1000+";
		l.Level1Title="Feared by dragons, desired by virgins";
		
		l.Level2Score="700+";
		l.Level2Title ="Champion for virgins";
		
		l.Level3Score="500+";
		l.Level3Title="Dragon slayer";
		
		l.Level4Score="200+";
		l.Level4Title="Survivor with Nice Fangs";
		
		l.Level5Score="0-200";
		l.Level5Title="Wetter of the Trousers";
		
		finalScore = firstScore+secondScore+thirdScore+fourthScore;
		// The thresholds are inclusive: Morale 15 gives 600, plus the 100 bonus makes 700, which
		// is level 2.
		if(finalScore>=1000)
			l.LevelAchieved=1;
		else if (finalScore>=700)
			l.LevelAchieved=2;
		else if (finalScore>=500)
			l.LevelAchieved=3;
		else if (finalScore>=200)
			l.LevelAchieved=4;
		else
			l.LevelAchieved=5;
			
		return l;
	}
	
	
}
