import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlPage;
import org.junit.After;
import org.junit.Test;

/**
 * Runs memberjs in a page through Browser's window, jsilib and DLP.run, as the program joins them.
 */
public class memberjsTest
{
   private final WebClient client = new WebClient();
   private HtmlPage page;

   @After
   public void close()
   {
      client.close();
   }

   private boolean run(String file) throws Exception
   {
      page = client.getPage(getClass().getResource(file));
      jsilib.window = Browser.window(page);
      return DLP.run("memberjs");
   }

   private Object js(String expression)
   {
      return page.executeJavaScript(expression).getJavaScriptResult();
   }

   private String output()
   {
      return js("document.example.output_area.value").toString();
   }

   @Test
   public void reportsAndChangesTheShippedPage() throws Exception
   {
      assertTrue(run("/memberjs.html"));
      // HtmlUnit drops a leading newline when it reads a text area's value, so the empty first line
      // that the first show writes is gone once the second show reads the value back.
      assertEquals("page last modified " + js("document.lastModified") + "\nreferrer \nthe document color = white\n"
         + "new background color = cyan\napplets length value = " + js("document.applets.length") + "\n"
         + "input_area ref = [object HTMLInputElement]\nthe input type = text\nand the input value = hello\n"
         + "the new input value = ......\n\nnumber of options = 3\nselected index = 1\n"
         + "eval 0 = prolog\neval 1 = java\neval 2 = javascript\n", output());
      assertEquals("cyan", js("document.bgColor"));
      assertEquals("......", js("document.example.input_area.value"));
   }

   @Test
   public void endsTheLoopAtOnceWithoutOptions() throws Exception
   {
      assertTrue(run("/no-options.html"));
      assertTrue(output(), output().endsWith("\n\nnumber of options = 0\nselected index = -1\n"));
   }

   /** Once I < N holds, option_eval's cut makes a failure fail the call instead of ending the loop. */
   @Test
   public void failsWhenAnOptionCannotBeEvaluated() throws Exception
   {
      assertFalse(run("/throws.html"));
      assertTrue(output(), output().endsWith("\nselected index = 0\neval 0 = prolog\n"));
   }
}
