import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The abstract machine that runs compiled objects: the terms, registers, frames and choicepoints,
 * the instructions that the compiled steps call, and the start, run.
 */
public final class DLP
{
   /** A variable: unbound while value is null. */
   static final class Var
   {
      Object value;
   }

   /** A structure: a functor and its arguments. */
   static final class Struct
   {
      final SymbolDescriptor functor;
      final Object[] args;

      Struct(SymbolDescriptor functor)
      {
         this.functor = functor;
         args = new Object[functor.arity];
      }
   }

   /** A frame of permanent variables, with the frame and continuation that it replaced. */
   private static final class Frame
   {
      final Object[] y;
      final Frame prev;
      final Code cpCode;
      final int cpStep;

      Frame(int size, Frame prev, Code cpCode, int cpStep)
      {
         y = new Object[size];
         for (int i = 0; i < size; i++)
         {
            y[i] = new Var();
         }
         this.prev = prev;
         this.cpCode = cpCode;
         this.cpStep = cpStep;
      }
   }

   /** A choicepoint: step alt of code, and the machine state that going there restores. */
   private final class Choice
   {
      final Object[] x = X.clone();
      final Frame frame = DLP.this.frame;
      final Code cpCode = DLP.this.cpCode;
      final int cpStep = DLP.this.cpStep;
      final Choice cut = DLP.this.cut;
      final int trail = DLP.this.trail.size();
      final Code code = DLP.this.code;
      final Choice prev = top;
      final int alt;

      Choice(int alt)
      {
         this.alt = alt;
      }
   }

   public int PSreg;
   public boolean success;
   final Object[] X = new Object[32];
   private final Map<String, SymbolDescriptor> symbols = new HashMap<>();
   private final Map<String, ObjectDescriptor> objects = new HashMap<>();
   private final List<Var> trail = new ArrayList<>();
   private final SymbolDescriptor nil = define_symbol("[]", 0);
   private final SymbolDescriptor dot = define_symbol(".", 2);
   private ObjectDescriptor object;
   private Object[] self;
   private Code code;
   private Code cpCode;
   private int cpStep;
   private Frame frame;
   private Choice top;
   private Choice cut;
   private Struct building;
   private int fill;
   private boolean jumped;

   /**
    * Runs the compiled object name: loads it, makes an instance with its nonlogical variables,
    * runs name_init_vars_0 on it where that class exists, then runs its main/0. Says whether main
    * succeeded.
    */
   public static boolean run(String name)
   {
      DLP ldlp = new DLP();
      ldlp.load(name);
      ldlp.object = ldlp.objects.get(name);
      ldlp.self = new Object[ldlp.object.nonlogs.length];
      Code init_vars = ldlp.load(name + "_init_vars_0");
      return (init_vars == null || ldlp.solve(init_vars)) && ldlp.solve(find(ldlp.object, "main", 0).code);
   }

   /** Runs code from step 0 until its continuation is reached or no choicepoint is left. */
   private boolean solve(Code start)
   {
      code = null;
      cpCode = null;
      frame = null;
      trail.clear();
      top = null;
      // The bottom choicepoint has no code: backtracking into it fails the run.
      top = cut = new Choice(0);
      code = start;
      PSreg = 0;
      while (code != null)
      {
         success = true;
         jumped = false;
         if (!code.exec(this))
         {
            if (top.code == null)
            {
               return false;
            }
            while (trail.size() > top.trail)
            {
               trail.remove(trail.size() - 1).value = null;
            }
            System.arraycopy(top.x, 0, X, 0, X.length);
            frame = top.frame;
            cpCode = top.cpCode;
            cpStep = top.cpStep;
            cut = top.cut;
            code = top.code;
            PSreg = top.alt;
         }
         else if (!jumped)
         {
            PSreg++;
         }
      }
      return true;
   }

   /** Loads class name and runs its init; null where there is no such class. */
   private Code load(String name)
   {
      try
      {
         Code loaded = (Code) Class.forName(name).getDeclaredConstructor().newInstance();
         loaded.init(this);
         return loaded;
      }
      catch (ClassNotFoundException e)
      {
         return null;
      }
      catch (ReflectiveOperationException e)
      {
         throw new IllegalStateException(e);
      }
   }

   private static MethodDescriptor find(ObjectDescriptor object, String name, int arity)
   {
      for (MethodDescriptor method : object.methods)
      {
         if (method.name.equals(name) && method.arity == arity)
         {
            return method;
         }
      }
      return null;
   }

   public SymbolDescriptor define_symbol(String name, int arity)
   {
      return symbols.computeIfAbsent(name + "/" + arity, key -> new SymbolDescriptor(name, arity));
   }

   /** The counts after the name are, in this order, headers, method slots and nonlogical variables. */
   public ObjectDescriptor define_object(String name, int headers, int methods, int nonlogs)
   {
      ObjectDescriptor defined = new ObjectDescriptor(name, headers, methods, nonlogs);
      objects.put(name, defined);
      return defined;
   }

   public ObjectDescriptor header_object(ObjectDescriptor object, String name, int index)
   {
      load(name);
      return object.headers[index] = objects.get(name);
   }

   public MethodDescriptor define_method(ObjectDescriptor object, int slot, String name, int arity)
   {
      return object.methods[slot] = new MethodDescriptor(name, arity, load(object.name + "_" + name + "_" + arity));
   }

   public MethodDescriptor extern_method(ObjectDescriptor object, int slot, String name, int arity)
   {
      for (ObjectDescriptor header : object.headers)
      {
         MethodDescriptor method = find(header, name, arity);
         if (method != null)
         {
            return object.methods[slot] = method;
         }
      }
      return null;
   }

   public void define_nonlog(ObjectDescriptor object, String name, int index)
   {
      object.nonlogs[index] = name;
   }

   static Object deref(Object term)
   {
      while (term instanceof Var v && v.value != null)
      {
         term = v.value;
      }
      return term;
   }

   /** Register a, dereferenced. */
   Object arg(int a)
   {
      return deref(X[a]);
   }

   boolean unify(Object a, Object b)
   {
      a = deref(a);
      b = deref(b);
      if (a == b)
      {
         return true;
      }
      if (a instanceof Var || b instanceof Var)
      {
         Var v = a instanceof Var ? (Var) a : (Var) b;
         v.value = v == a ? b : a;
         trail.add(v);
         return true;
      }
      if (a instanceof Struct s && b instanceof Struct t)
      {
         if (s.functor != t.functor)
         {
            return false;
         }
         for (int i = 0; i < s.args.length; i++)
         {
            if (!unify(s.args[i], t.args[i]))
            {
               return false;
            }
         }
         return true;
      }
      return a.equals(b);
   }

   /** The elements of a list, dereferenced. */
   List<Object> list(Object term)
   {
      List<Object> elements = new ArrayList<>();
      for (term = deref(term); term instanceof Struct s && s.functor == dot; term = deref(s.args[1]))
      {
         elements.add(deref(s.args[0]));
      }
      return elements;
   }

   /** A copy of term with its bindings resolved, which backtracking leaves as it is. */
   Object resolve(Object term)
   {
      term = deref(term);
      if (term instanceof Struct s)
      {
         Struct copy = new Struct(s.functor);
         for (int i = 0; i < s.args.length; i++)
         {
            copy.args[i] = resolve(s.args[i]);
         }
         return copy;
      }
      return term;
   }

   public void allocate(int size)
   {
      frame = new Frame(size, frame, cpCode, cpStep);
   }

   public void deallocate()
   {
      cpCode = frame.cpCode;
      cpStep = frame.cpStep;
      frame = frame.prev;
   }

   public void put_y_value(int y, int a)
   {
      X[a] = frame.y[y];
   }

   public void put_atom(SymbolDescriptor atom, int a)
   {
      X[a] = atom;
   }

   public void put_int(int i, int a)
   {
      X[a] = i;
   }

   public void put_nil(int a)
   {
      X[a] = nil;
   }

   public void put_list(int a)
   {
      put_struct(dot, a);
   }

   /** A new structure in register a, whose arguments the following set_ instructions fill. */
   public void put_struct(SymbolDescriptor functor, int a)
   {
      X[a] = building = new Struct(functor);
      fill = 0;
   }

   public void set_y_value(int y)
   {
      building.args[fill++] = frame.y[y];
   }

   public void set_x_value(int x)
   {
      building.args[fill++] = X[x];
   }

   public void set_int(int i)
   {
      building.args[fill++] = i;
   }

   public void set_nil()
   {
      building.args[fill++] = nil;
   }

   public void put_this(int a)
   {
      X[a] = self;
   }

   /** An instance holds only its own object's nonlogical variables, so they start at 0. */
   public void put_nreg(int a)
   {
      X[a] = 0;
   }

   public void put_z_value(int z, int a)
   {
      X[a] = self[z];
   }

   public void get_y_value(int y, int a)
   {
      success = success && unify(frame.y[y], X[a]);
   }

   public void get_v_varia(int a)
   {
   }

   public void end_head()
   {
   }

   public void call(int slot)
   {
      call(object.methods[slot]);
   }

   public void call(MethodDescriptor method)
   {
      cpCode = code;
      cpStep = PSreg + 1;
      exec(method);
   }

   public void exec(int slot)
   {
      exec(object.methods[slot]);
   }

   public void exec(MethodDescriptor method)
   {
      cut = top;
      jump(method.code, 0);
   }

   public void end_rule()
   {
      jump(cpCode, cpStep);
   }

   public void end_fact()
   {
      jump(cpCode, cpStep);
   }

   /** Goes on at step of code, unless this step has failed: backtracking then restores the rest. */
   private void jump(Code to, int step)
   {
      if (success)
      {
         code = to;
         PSreg = step;
         jumped = true;
      }
   }

   public void try_me_else(int alt)
   {
      top = new Choice(alt);
   }

   public void trust_or_fail()
   {
      top = top.prev;
   }

   public void cut_level(int y)
   {
      frame.y[y] = cut;
   }

   public void cut_body(int y)
   {
      if (success)
      {
         top = (Choice) frame.y[y];
      }
   }
}
