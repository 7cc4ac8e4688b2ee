/**
 * A one-step rule that sets this object's non-logical variable 0, output, to the atom no_init, so
 * the variable holds a defined value until main replaces it with the form's output field.
 */
final class memberjs_init_vars_0 extends Code
{
   public SymbolDescriptor no_init__0;

   public boolean exec(DLP ldlp)
   {
      switch (ldlp.PSreg)
      {
      case 0:
         ldlp.end_head();
         break;
      case 1:
         ldlp.put_this(1);
         ldlp.put_nreg(2);
         ldlp.put_int(0, 3);
         ldlp.put_atom(no_init__0, 4);
         ldlp.exec(dlplib.assign_nlv_term_4);
         break;
      case 2:
         ldlp.end_rule();
         break;
      }
      return ldlp.success;
   }


   public boolean init(DLP ldlp)
   {
      no_init__0 = ldlp.define_symbol("no_init".intern(), 0);


      return true;
   }
}
