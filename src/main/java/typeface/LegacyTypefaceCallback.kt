package typeface

import drataren.VariantHolder

// Font callback below SDK 26; it answers through the holder.
class LegacyTypefaceCallback(val holder: VariantHolder)
