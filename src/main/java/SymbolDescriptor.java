/**
 * A functor: a name and an arity. DLP.define_symbol makes one per name and arity, so an atom is its
 * arity-0 descriptor and atoms compare by identity.
 */
final class SymbolDescriptor
{
   final String name;
   final int arity;

   SymbolDescriptor(String name, int arity)
   {
      this.name = name;
      this.arity = arity;
   }
}
