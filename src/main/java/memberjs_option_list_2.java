/**
 * Prints a blank line, then reads the form's language element, its options collection, and that
 * collection's length and selectedIndex. It prints the option count and the selected index, then
 * starts option_eval at index 0 with the length as its bound. Argument 1, the window, is kept in
 * Y0 only to be passed on; argument 2, the form, is kept in Y5.
 */
final class memberjs_option_list_2 extends Code
{
   public SymbolDescriptor data__10__0;
   public SymbolDescriptor sl_sr__0;
   public SymbolDescriptor language__0;
   public SymbolDescriptor options__0;
   public SymbolDescriptor length__0;
   public SymbolDescriptor selectedIndex__0;
   public SymbolDescriptor data__11__0;
   public SymbolDescriptor op__dot__2;
   public SymbolDescriptor data__12__0;

   public boolean exec(DLP ldlp)
   {
      switch (ldlp.PSreg)
      {
      case 0:
         // Slot use: Y0 window, Y1 length, Y2 selectedIndex, Y3 options, Y4 language, Y5 form.
         ldlp.allocate(6);
         ldlp.get_y_value(0, 1);
         ldlp.get_y_value(5, 2);
         ldlp.end_head();
         break;
      case 1:
         ldlp.put_atom(data__10__0, 1);
         // The argument list is empty because "~n" has no ~w to fill.
         ldlp.put_nil(2);
         ldlp.call(3);
         break;
      case 2:
         ldlp.put_y_value(5, 1);
         ldlp.put_atom(language__0, 2);
         ldlp.put_y_value(4, 3);
         ldlp.call(5);
         break;
      case 3:
         ldlp.put_y_value(4, 1);
         ldlp.put_atom(options__0, 2);
         ldlp.put_y_value(3, 3);
         ldlp.call(5);
         break;
      case 4:
         ldlp.put_y_value(3, 1);
         ldlp.put_atom(length__0, 2);
         ldlp.put_y_value(1, 3);
         // options in Y3 is the base object for both the length read and the selectedIndex read.
         ldlp.call(5);
         break;
      case 5:
         ldlp.put_y_value(3, 1);
         ldlp.put_atom(selectedIndex__0, 2);
         ldlp.put_y_value(2, 3);
         ldlp.call(5);
         break;
      case 6:
         ldlp.put_atom(data__11__0, 1);
         ldlp.put_list(2);
         ldlp.set_y_value(1);
         ldlp.set_nil();
         ldlp.call(3);
         break;
      case 7:
         ldlp.put_atom(data__12__0, 1);
         ldlp.put_list(2);
         ldlp.set_y_value(2);
         ldlp.set_nil();
         ldlp.call(3);
         break;
      case 8:
         ldlp.put_int(0, 1);
         ldlp.put_y_value(1, 2);
         ldlp.put_y_value(0, 3);
         ldlp.deallocate();
         // Tail call option_eval(0, length, window). With zero options, the test 0 < 0 fails at
         // once and the fallback fact ends the call without evaluating anything.
         ldlp.exec(2);
         break;
      case 9:
         ldlp.end_rule();
         break;
      }
      return ldlp.success;
   }


   public boolean init(DLP ldlp)
   {
      data__10__0 = ldlp.define_symbol("~n".intern(), 0);
      sl_sr__0 = ldlp.define_symbol("[]".intern(), 0);
      language__0 = ldlp.define_symbol("language".intern(), 0);
      options__0 = ldlp.define_symbol("options".intern(), 0);
      length__0 = ldlp.define_symbol("length".intern(), 0);
      selectedIndex__0 = ldlp.define_symbol("selectedIndex".intern(), 0);
      data__11__0 = ldlp.define_symbol("number of options = ~w~n".intern(), 0);
      op__dot__2 = ldlp.define_symbol(".".intern(), 2);
      data__12__0 = ldlp.define_symbol("selected index = ~w~n".intern(), 0);


      return true;
   }
}
