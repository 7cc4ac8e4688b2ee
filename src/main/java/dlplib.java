import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The builtins that compiled code calls as dlplib.NAME. Each runs in one step on its argument
 * registers and goes on at its continuation.
 */
final class dlplib extends Code
{
   public static final MethodDescriptor assign_nlv_term_4 = new MethodDescriptor("assign_nlv_term", 4, new dlplib(0));
   public static final MethodDescriptor op_cmp_lt_2 = new MethodDescriptor("<", 2, new dlplib(1));
   public static final MethodDescriptor is_eval_2 = new MethodDescriptor("is", 2, new dlplib(2));
   public static final MethodDescriptor format_to_atom_3 = new MethodDescriptor("format_to_atom", 3, new dlplib(3));

   private static final Pattern DIRECTIVE = Pattern.compile("~[wn]");

   private final int builtin;

   private dlplib(int builtin)
   {
      this.builtin = builtin;
   }

   public boolean exec(DLP ldlp)
   {
      switch (builtin)
      {
      // This, NReg, Index, Term: the nonlogical variable keeps Term, whatever backtracking undoes.
      case 0:
         ((Object[]) ldlp.arg(1))[(Integer) ldlp.arg(2) + (Integer) ldlp.arg(3)] = ldlp.resolve(ldlp.X[4]);
         break;
      case 1:
         ldlp.success = eval(ldlp.X[1]).doubleValue() < eval(ldlp.X[2]).doubleValue();
         break;
      // Result is Expression: the expression comes first, in register 1.
      case 2:
         ldlp.success = ldlp.unify(eval(ldlp.X[1]), ldlp.X[2]);
         break;
      // Atom, Format, Args: ~w writes the next element of Args, ~n a newline.
      case 3:
         Iterator<Object> args = ldlp.list(ldlp.X[3]).iterator();
         Matcher directive = DIRECTIVE.matcher(((SymbolDescriptor) ldlp.arg(2)).name);
         StringBuilder text = new StringBuilder();
         while (directive.find())
         {
            directive.appendReplacement(text, Matcher.quoteReplacement(directive.group().equals("~n") ? "\n" : text(args.next())));
         }
         directive.appendTail(text);
         ldlp.success = ldlp.unify(ldlp.X[1], ldlp.define_symbol(text.toString(), 0));
         break;
      }
      ldlp.end_fact();
      return ldlp.success;
   }

   private static Number eval(Object term)
   {
      term = DLP.deref(term);
      if (term instanceof DLP.Struct s && s.functor.name.equals("+") && s.functor.arity == 2)
      {
         Number a = eval(s.args[0]);
         Number b = eval(s.args[1]);
         if (a instanceof Integer && b instanceof Integer)
         {
            return a.intValue() + b.intValue();
         }
         return a.doubleValue() + b.doubleValue();
      }
      return (Number) term;
   }

   /** A term as ~w writes it: an atom by its name, anything else as Java prints it. */
   private static String text(Object term)
   {
      return term instanceof SymbolDescriptor s ? s.name : String.valueOf(term);
   }
}
