final class memberjs_option_eval_3 extends Code
{
   public SymbolDescriptor op__add__2;
   public SymbolDescriptor data__13__0;
   public SymbolDescriptor op__dot__2;
   public SymbolDescriptor sl_sr__0;
   public SymbolDescriptor evaluate_string__0;
   public SymbolDescriptor data__14__0;

   public boolean exec(DLP ldlp)
   {
      switch (ldlp.PSreg)
      {
      case 0:
         // Records case 9 as the alternative clause if any goal before the cut fails.
         ldlp.try_me_else(9);
         ldlp.allocate(7);
         ldlp.get_y_value(4, 1);
         ldlp.get_y_value(1, 2);
         ldlp.get_y_value(0, 3);
         ldlp.cut_level(6);
         ldlp.end_head();
         break;
      case 1:
         ldlp.put_y_value(4, 1);
         ldlp.put_y_value(1, 2);
         ldlp.call(dlplib.op_cmp_lt_2);
         break;
      case 2:
         // Once I < N holds, the cut removes the fallback fact, so a later failure, for example in
         // evaluate_string, fails the whole call instead of succeeding quietly.
         ldlp.cut_body(6);
         break;
      case 3:
         ldlp.put_struct(op__add__2, 1);
         ldlp.set_y_value(4);
         ldlp.set_int(1);
         ldlp.put_y_value(2, 2);
         ldlp.call(dlplib.is_eval_2);
         break;
      case 4:
         ldlp.put_y_value(5, 1);
         ldlp.put_atom(data__13__0, 2);
         ldlp.put_list(3);
         ldlp.set_y_value(4);
         ldlp.set_nil();
         ldlp.call(dlplib.format_to_atom_3);
         break;
      case 5:
         ldlp.put_y_value(0, 1);
         ldlp.put_atom(evaluate_string__0, 2);
         ldlp.put_list(3);
         ldlp.set_y_value(5);
         ldlp.set_nil();
         ldlp.put_y_value(3, 4);
         // Slot 7 is call. It invokes evaluate_string on the window in Y0 with the single argument
         // Y5 and binds the result to Y3.
         ldlp.call(7);
         break;
      case 6:
         ldlp.put_list(11);
         ldlp.set_y_value(3);
         ldlp.set_nil();
         ldlp.put_atom(data__14__0, 1);
         ldlp.put_list(2);
         ldlp.set_y_value(4);
         // X11 already holds [Y3], so show receives [I, result] for its two ~w placeholders.
         ldlp.set_x_value(11);
         ldlp.call(3);
         break;
      case 7:
         ldlp.put_y_value(2, 1);
         ldlp.put_y_value(1, 2);
         ldlp.put_y_value(0, 3);
         ldlp.deallocate();
         ldlp.exec(2);
         break;
      case 8:
         ldlp.end_rule();
         break;
      case 9:
         ldlp.trust_or_fail();
         ldlp.get_v_varia(1);
         ldlp.get_v_varia(2);
         ldlp.get_v_varia(3);
         ldlp.end_head();
         break;
      case 10:
         ldlp.end_fact();
         break;
      }
      return ldlp.success;
   }


   public boolean init(DLP ldlp)
   {
      op__add__2 = ldlp.define_symbol("+".intern(), 2);
      data__13__0 = ldlp.define_symbol("document.example.language.options[~w].value".intern(), 0);
      op__dot__2 = ldlp.define_symbol(".".intern(), 2);
      sl_sr__0 = ldlp.define_symbol("[]".intern(), 0);
      evaluate_string__0 = ldlp.define_symbol("evaluate_string".intern(), 0);
      data__14__0 = ldlp.define_symbol("eval ~w = ~w~n".intern(), 0);


      return true;
   }
}
