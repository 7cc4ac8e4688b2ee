import java.util.List;
import netscape.javascript.JSException;
import netscape.javascript.JSObject;

/**
 * The jsilib library object: get_window/1, get_member/3, set_member/3 and call/4 over the page's
 * JSObject values. The host hands it the page's window before the run.
 */
final class jsilib extends Code
{
   public static JSObject window;

   private final int method;

   jsilib()
   {
      this(-1);
   }

   private jsilib(int method)
   {
      this.method = method;
   }

   public boolean init(DLP ldlp)
   {
      ObjectDescriptor object = ldlp.define_object("jsilib".intern(), 0, 4, 0);
      object.methods[0] = new MethodDescriptor("get_window".intern(), 1, new jsilib(0));
      object.methods[1] = new MethodDescriptor("get_member".intern(), 3, new jsilib(1));
      object.methods[2] = new MethodDescriptor("set_member".intern(), 3, new jsilib(2));
      object.methods[3] = new MethodDescriptor("call".intern(), 4, new jsilib(3));
      return true;
   }

   /** A missing member (null) or a JSException fails the call, as a goal that cannot be solved. */
   public boolean exec(DLP ldlp)
   {
      try
      {
         switch (method)
         {
         case 0:
            ldlp.success = ldlp.unify(ldlp.X[1], window);
            break;
         case 1:
            ldlp.success = result(ldlp, object(ldlp).getMember(name(ldlp)), 3);
            break;
         case 2:
            object(ldlp).setMember(name(ldlp), host(ldlp.arg(3)));
            break;
         case 3:
            List<Object> args = ldlp.list(ldlp.X[3]);
            args.replaceAll(jsilib::host);
            ldlp.success = result(ldlp, object(ldlp).call(name(ldlp), args.toArray()), 4);
            break;
         }
      }
      catch (JSException e)
      {
         ldlp.success = false;
      }
      ldlp.end_fact();
      return ldlp.success;
   }

   private static JSObject object(DLP ldlp)
   {
      return (JSObject) ldlp.arg(1);
   }

   private static String name(DLP ldlp)
   {
      return (String) host(ldlp.arg(2));
   }

   /** A term as the host takes it: an atom as its name, anything else as it is. */
   private static Object host(Object term)
   {
      return term instanceof SymbolDescriptor atom ? atom.name : term;
   }

   /** Unifies register a with a host value, a String as its atom. */
   private static boolean result(DLP ldlp, Object value, int a)
   {
      return value != null && ldlp.unify(ldlp.X[a], value instanceof String s ? ldlp.define_symbol(s, 0) : value);
   }
}
