/**
 * Appends formatted text to the field held in output. It formats argument 1 with the list in
 * argument 2, reads the field's current value, joins the old value and the new text with "~w~w",
 * and writes the result back. For example, an old value "a" and show("x=~w~n", [1]) leave "ax=1"
 * followed by a newline.
 */
final class memberjs_show_2 extends Code
{
   public SymbolDescriptor value__0;
   public SymbolDescriptor data__15__0;
   public SymbolDescriptor op__dot__2;
   public SymbolDescriptor sl_sr__0;

   public boolean exec(DLP ldlp)
   {
      switch (ldlp.PSreg)
      {
      case 0:
         ldlp.allocate(5);
         ldlp.get_y_value(4, 1);
         ldlp.get_y_value(3, 2);
         ldlp.end_head();
         break;
      case 1:
         // z0 is non-logical variable 0, output, so this reads the current value of the field
         // stored there.
         ldlp.put_z_value(0, 1);
         ldlp.put_atom(value__0, 2);
         ldlp.put_y_value(2, 3);
         ldlp.call(5);
         break;
      case 2:
         ldlp.put_y_value(1, 1);
         ldlp.put_y_value(4, 2);
         ldlp.put_y_value(3, 3);
         ldlp.call(dlplib.format_to_atom_3);
         break;
      case 3:
         ldlp.put_list(10);
         ldlp.set_y_value(1);
         ldlp.set_nil();
         ldlp.put_y_value(0, 1);
         ldlp.put_atom(data__15__0, 2);
         ldlp.put_list(3);
         ldlp.set_y_value(2);
         ldlp.set_x_value(10);
         ldlp.call(dlplib.format_to_atom_3);
         break;
      case 4:
         ldlp.put_z_value(0, 1);
         ldlp.put_atom(value__0, 2);
         ldlp.put_y_value(0, 3);
         ldlp.deallocate();
         ldlp.exec(6);
         break;
      case 5:
         ldlp.end_rule();
         break;
      }
      return ldlp.success;
   }


   public boolean init(DLP ldlp)
   {
      value__0 = ldlp.define_symbol("value".intern(), 0);
      data__15__0 = ldlp.define_symbol("~w~w".intern(), 0);
      op__dot__2 = ldlp.define_symbol(".".intern(), 2);
      sl_sr__0 = ldlp.define_symbol("[]".intern(), 0);


      return true;
   }
}
