import java.io.File;
import netscape.javascript.JSException;
import netscape.javascript.JSObject;
import org.htmlunit.WebClient;
import org.htmlunit.corejs.javascript.Context;
import org.htmlunit.corejs.javascript.ContextAction;
import org.htmlunit.corejs.javascript.ContextFactory;
import org.htmlunit.corejs.javascript.JavaScriptException;
import org.htmlunit.corejs.javascript.Scriptable;
import org.htmlunit.corejs.javascript.ScriptableObject;
import org.htmlunit.corejs.javascript.Undefined;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.javascript.JavaScriptEngine;

/**
 * Stand-in for the web browser that runs memberjs inside its page. No such browser can be had
 * here, so HtmlUnit loads the page and runs its JavaScript, and the page's script objects reach
 * jsilib as JSObject values.
 */
public final class Browser
{
   /** A JSObject over one of HtmlUnit's script objects. */
   private static final class Wrapper extends JSObject
   {
      private final ContextFactory factory;
      private final Scriptable scriptable;

      Wrapper(ContextFactory factory, Scriptable scriptable)
      {
         this.factory = factory;
         this.scriptable = scriptable;
      }

      public Object getMember(String name)
      {
         return run(cx -> ScriptableObject.getProperty(scriptable, name));
      }

      public void setMember(String name, Object value)
      {
         run(cx ->
         {
            ScriptableObject.putProperty(scriptable, name, value);
            return null;
         });
      }

      public void removeMember(String name)
      {
         run(cx -> ScriptableObject.deleteProperty(scriptable, name));
      }

      public Object getSlot(int index)
      {
         return run(cx -> ScriptableObject.getProperty(scriptable, index));
      }

      public void setSlot(int index, Object value)
      {
         run(cx ->
         {
            ScriptableObject.putProperty(scriptable, index, value);
            return null;
         });
      }

      public Object call(String method, Object... args)
      {
         return run(cx -> ScriptableObject.callMethod(scriptable, method, args));
      }

      public Object eval(String source)
      {
         return run(cx -> cx.evaluateString(ScriptableObject.getTopLevelScope(scriptable), source, "eval", 1, null));
      }

      /** As JavaScript's String(object) prints it. */
      public String toString()
      {
         return factory.call(cx -> Context.toString(scriptable));
      }

      /** Runs action in a JavaScript context and hands its value to Java as LiveConnect does. */
      private Object run(ContextAction<Object> action)
      {
         Object value;
         try
         {
            value = factory.call(action);
         }
         catch (JavaScriptException e)
         {
            throw new JSException(e);
         }
         if (value instanceof Undefined || value == Scriptable.NOT_FOUND)
         {
            return null;
         }
         if (value instanceof Scriptable s)
         {
            return new Wrapper(factory, s);
         }
         return value instanceof CharSequence ? value.toString() : value;
      }
   }

   /** The page's window, as the browser hands it to jsilib. */
   static JSObject window(HtmlPage page)
   {
      JavaScriptEngine engine = (JavaScriptEngine) page.getWebClient().getJavaScriptEngine();
      return new Wrapper(engine.getContextFactory(), page.getEnclosingWindow().getScriptableObject());
   }

   /** Loads page args[0], runs object args[1] in it and prints the page as a person reads it. */
   public static void main(String[] args) throws Exception
   {
      try (WebClient client = new WebClient())
      {
         HtmlPage page = client.getPage(new File(args[0]).toURI().toURL());
         jsilib.window = window(page);
         boolean succeeded = DLP.run(args[1]);
         System.out.println(page.asNormalizedText());
         if (!succeeded)
         {
            System.out.println(args[1] + " failed");
         }
      }
   }
}
